/*
 * JS module that ends a running pull-to-refresh: finishRefresh resolves a tag to its
 * SmartRefreshLayout and stops it. findRefreshLayout is shared with RCTOverScrollModule, so both
 * do their view work in a task posted to the UI thread.
 */
package com.telveria.modules;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.uimanager.UIManagerHelper;
import com.facebook.react.uimanager.common.ViewUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RCTRefreshManager extends ReactContextBaseJavaModule {

  public RCTRefreshManager(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @ReactMethod
  public void finishRefresh(int tag) {
    findRefreshLayout(getReactApplicationContext(), tag, SmartRefreshLayout::finishRefresh);
  }

  /** Finds the SmartRefreshLayout of a React tag on the UI thread and hands it on. */
  static void findRefreshLayout(final ReactContext context, final int tag, final FindViewCompletion completion) {
    // The tag picks which UIManager resolves it, and the result is cast, so the tag must belong to
    // a SmartRefreshLayout or the posted task throws ClassCastException.
    UiThreadUtil.runOnUiThread(() -> completion.onFindView(
      (SmartRefreshLayout) UIManagerHelper.getUIManager(context, ViewUtil.getUIManagerType(tag)).resolveView(tag)));
  }

  @Override
  public String getName() {
    return "RCTRefreshManager";
  }
}
