/*
 * JS module that reports whether OpenCV's native library loads; isLoaded resolves the promise with
 * the boolean from initDebug().
 */
package com.telveria.modules;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import org.opencv.android.OpenCVLoader;

public class RCTOpenCVManager extends ReactContextBaseJavaModule {

  public RCTOpenCVManager(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @ReactMethod
  public void isLoaded(Promise promise) {
    // initDebug tries to load the library packed with the app and gives false when it cannot, as
    // in the unit tests.
    promise.resolve(OpenCVLoader.initDebug());
  }

  @Override
  public String getName() {
    return "RCTOpenCVManager";
  }
}
