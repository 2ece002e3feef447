/*
 * JS module that switches over-scroll drag on a refresh layout found by its tag. It reuses
 * RCTRefreshManager.findRefreshLayout, so the change lands later on the UI thread, not during the
 * call.
 */
package com.telveria.modules;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class RCTOverScrollModule extends ReactContextBaseJavaModule {

  public RCTOverScrollModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @ReactMethod
  public void setEnableOverScroll(int tag, final boolean enable) {
    RCTRefreshManager.findRefreshLayout(getReactApplicationContext(), tag, srf -> srf.setEnableOverScrollDrag(enable));
  }

  @Override
  public String getName() {
    return "RCTOverScrollModule";
  }
}
