/*
 * Registers the app's native pieces with React Native: two view managers and eight native modules.
 * Each list is built fresh on every call. All of them get the same React application context,
 * except the back-home manager.
 */
package com.telveria.modules;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.List;

public class AppModulesPackage implements ReactPackage {


  @Override
  public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
    List<ViewManager> managers = new ArrayList<ViewManager>();
    managers.add(new RCTRefreshView(reactContext));

    managers.add(new RCTWheelManager(reactContext));

    return managers;
  }

  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    List<NativeModule> modules = new ArrayList<>();
    modules.add(new RCTOverScrollModule(reactContext));
    modules.add(new RCTRefreshManager(reactContext));
    modules.add(new RCTDialogModule(reactContext));
    // The only module here built without the context.
    modules.add(new RCTBackHomeManager());
    modules.add(new RCTMobileAuthManager(reactContext));
    modules.add(new RCTClearCacheModule(reactContext));
    modules.add(new RCTShareManager(reactContext));
    modules.add(new RCTOpenCVManager(reactContext));

    return modules;
  }
}
