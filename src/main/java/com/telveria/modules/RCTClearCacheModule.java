/*
 * Native module that lets JavaScript measure and clear the app's internal cache. Both methods work
 * synchronously and always resolve the promise, never reject it. getCacheSize resolves with the
 * byte count, and clearCache resolves with the success flag from the cleaning utility.
 */
package com.telveria.modules;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.CleanUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class RCTClearCacheModule extends ReactContextBaseJavaModule {

  public RCTClearCacheModule(@Nullable ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @ReactMethod
  public void getCacheSize(Promise promise) {
    String internalAppCachePath = PathUtils.getInternalAppCachePath();
    // Total size, in bytes, of the app's internal cache directory. The bridge carries no long.
    long size = FileUtils.getLength(internalAppCachePath);

    // A double holds whole byte counts exactly up to 2^53, far above any cache size.
    promise.resolve((double) size);
  }

  @ReactMethod
  public void clearCache(Promise promise){
    // Resolves with the utility's flag as is; a failed clean still resolves, with false.
    Boolean state = CleanUtils.cleanInternalCache();

    promise.resolve(state);
  }

  @Override
  public String getName() {
    // Name under which JavaScript finds this module in NativeModules.
    return "RCTClearCacheModule";
  }
}
