/*
 * JS module that opens the system share chooser with a plain-text message.
 */
package com.telveria.modules;

import android.content.Intent;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class RCTShareManager extends ReactContextBaseJavaModule {

  public RCTShareManager(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @ReactMethod
  public void share(String text) {
    Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
    // A null title leaves the chooser's default title; NEW_TASK is needed because the application
    // context, not an activity, starts the chooser.
    getReactApplicationContext().startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
  }

  @Override
  public String getName() {
    return "RCTShareManager";
  }
}
