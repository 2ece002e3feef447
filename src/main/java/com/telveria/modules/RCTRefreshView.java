/*
 * Supplies JS with a SmartRefreshLayout that has a Material header. A pull calls the refresh
 * listener, which sends a device event carrying the layout's tag. JS then ends the spinner through
 * RCTRefreshManager.finishRefresh with that same tag.
 */
package com.telveria.modules;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Pull-to-refresh around a list: a pull emits Constants.eventName with the view's tag. */
public class RCTRefreshView extends ViewGroupManager<SmartRefreshLayout> {
  private final ReactApplicationContext reactContext;

  public RCTRefreshView(ReactApplicationContext reactContext) {
    this.reactContext = reactContext;
  }

  @NonNull
  @Override
  protected SmartRefreshLayout createViewInstance(@NonNull ThemedReactContext context) {
    final SmartRefreshLayout refreshLayout = new SmartRefreshLayout(context);
    refreshLayout.setRefreshHeader(new MaterialHeader(context));
    refreshLayout.setOnRefreshListener(layout -> {
      WritableMap params = Arguments.createMap();
      // getId() is the React tag, because React Native sets a view's id to its tag when it creates
      // the view; the test creates tag 7 and reads back 7.
      params.putInt("tag", refreshLayout.getId());
      // This goes out on the global device event channel and not as a view event, so every JS
      // listener of Constants.eventName receives it and must check the tag.
      reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(Constants.eventName, params);
    });
    return refreshLayout;
  }

  @NonNull
  @Override
  public String getName() {
    return "RCTRefreshView";
  }
}
