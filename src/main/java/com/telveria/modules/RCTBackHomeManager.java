/*
 * JS module that sends the user to the launcher by starting the home-category main intent.
 */
package com.telveria.modules;

import android.content.Intent;

import com.blankj.utilcode.util.Utils;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class RCTBackHomeManager extends ReactContextBaseJavaModule {

  /** The app keeps running behind the home screen. */
  @ReactMethod
  public void backHome() {
    Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
    // NEW_TASK is needed because an application context, not an activity, starts the intent.
    Utils.getApp().startActivity(home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
  }

  @Override
  public String getName() {
    return "RCTBackHomeManager";
  }
}
