/*
 * Keeps the app's one ReactNativeHost and gives it to React Native and to other code, such as
 * AlertPopup, through getReactNativeHost(). The host's package list decides which native modules
 * and view managers JS can reach.
 */
package com.telveria;

import android.app.Application;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.shell.MainReactPackage;
import com.telveria.modules.AppModulesPackage;

import org.devio.rn.splashscreen.SplashScreenReactPackage;

import java.util.Arrays;
import java.util.List;

public class MainApplication extends Application implements ReactApplication {

  private final ReactNativeHost reactNativeHost = new ReactNativeHost(this) {
    @Override
    public boolean getUseDeveloperSupport() {
      // With developer support off, the host loads the bundled JS and not a development server.
      return false;
    }

    @Override
    protected List<ReactPackage> getPackages() {
      // AppModulesPackage holds this app's own modules and view managers; AppTest finds it in this
      // list by its type.
      return Arrays.asList(new MainReactPackage(), new SplashScreenReactPackage(), new AppModulesPackage());
    }
  };

  @Override
  public ReactNativeHost getReactNativeHost() {
    return reactNativeHost;
  }
}
