/*
 * Robolectric tests of start-up. One test launches whichever activity the manifest names as
 * launcher and checks that it is MainActivity, that a dialog (the splash) is showing and that
 * OpenCVLoader logged something. The other test counts what AppModulesPackage hands to React.
 */
package com.telveria;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;

import com.facebook.react.bridge.NativeModule;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

public class AppStartTest extends AppTest {

  @Test
  public void launcherShowsSplashAndTakesOpenCVFallback() throws Exception {
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    // The class is read from the launch intent rather than named, so the test also checks the
    // manifest entry.
    Class<?> launcher = Class.forName(launch.getComponent().getClassName());

    Activity main = Robolectric.buildActivity(launcher.asSubclass(Activity.class), launch).setup().get();

    assertTrue(main instanceof MainActivity);
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
    assertFalse(ShadowLog.getLogsForTag("OpenCVLoader").isEmpty());
  }

  @Test
  public void appModulesHandTwoViewManagersAndEightDistinctModules() {
    assertEquals(2, appModules.createViewManagers(reactContext).size());
    // Names are counted after distinct(), so two modules sharing a getName would break the count
    // of eight.
    assertEquals(8, appModules.createNativeModules(reactContext).stream().map(NativeModule::getName).distinct().count());
  }
}
