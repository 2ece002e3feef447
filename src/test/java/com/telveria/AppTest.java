/*
 * Base for Robolectric tests that need a React context without JS. Each test gets the real
 * MainApplication, a started plain Activity, and a ReactApplicationContext backed by a
 * deep-stubbed CatalystInstance whose device event emitter is the deviceEvents mock. The helpers
 * take modules and views from the app's own AppModulesPackage. passMillis moves the main looper's
 * clock so that posted UI work runs.
 */
package com.telveria;

import static org.mockito.Mockito.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.blankj.utilcode.util.Utils;
import com.facebook.react.bridge.*;
import com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter;
import com.facebook.react.touch.JSResponderHandler;
import com.facebook.react.uimanager.*;
import com.facebook.soloader.SoLoader;
import com.telveria.modules.AppModulesPackage;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.time.Duration;

/** Plays the host: an activity in front, and a bridge stand-in that records what goes to JS. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
  protected MainApplication app;
  protected Activity activity;
  protected ReactApplicationContext reactContext;
  protected CatalystInstance catalyst;
  protected RCTDeviceEventEmitter deviceEvents = mock(RCTDeviceEventEmitter.class);
  protected AppModulesPackage appModules;

  @Before
  public void startBridge() {
    // Test mode keeps SoLoader from loading native libraries, which cannot load under Robolectric.
    SoLoader.setInTestMode();
    app = (MainApplication) RuntimeEnvironment.getApplication();
    Utils.init(app); // utilcode keeps the last test's application
    activity = Robolectric.buildActivity(Activity.class).setup().get();
    reactContext = new ReactApplicationContext(app);
    catalyst = mock(CatalystInstance.class, RETURNS_DEEP_STUBS);
    // Deep stubs answer every other call with mocks. Only the device emitter is fixed here, so
    // tests can verify what was emitted. Subclasses add their own stubs, such as UIManagerModule
    // or RCTEventEmitter.
    doReturn(deviceEvents).when(catalyst).getJSModule(RCTDeviceEventEmitter.class);
    reactContext.initializeWithInstance(catalyst);
    reactContext.onHostResume(activity);
    // Taken from the host's own package list, so tests use the package that MainApplication
    // registers and not one they built themselves.
    appModules = (AppModulesPackage) app.getReactNativeHost().getReactInstanceManager().getPackages().stream()
      .filter(p -> p instanceof AppModulesPackage).findFirst().orElseThrow();
  }

  protected <T extends NativeModule> T module(Class<T> type) {
    // orElseThrow() throws NoSuchElementException when the package offers no module of that type.
    return type.cast(appModules.createNativeModules(reactContext).stream().filter(type::isInstance).findFirst().orElseThrow());
  }

  @SuppressWarnings("unchecked")
  protected <T extends View> T createView(Class<?> managerType, int tag, ReactStylesDiffMap props) {
    ViewManager manager = appModules.createViewManagers(reactContext).stream().filter(managerType::isInstance).findFirst().orElseThrow();
    // The tag becomes the view's id. props may be null, as for the refresh view, or a diff map
    // that is applied through the manager's @ReactProp setters as the view is created.
    return (T) manager.createView(tag, new ThemedReactContext(reactContext, activity), props, null, new JSResponderHandler());
  }

  protected static void passMillis(long millis) {
    // The paused looper runs only the tasks due by the new time, so passMillis(0) runs what is
    // already posted, such as a runOnUiThread task.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }

  /** The bridge's maps are native: hands out React Native's Java one. */
  @Implements(Arguments.class)
  public static class ShadowArguments {
    @Implementation
    protected static WritableMap createMap() {
      // A JavaOnlyMap lives in Java memory, so tests can read the captured event maps with getInt
      // and getString.
      return new JavaOnlyMap();
    }
  }
}
