/*
 * Robolectric tests for the app's modules and view managers, driven through AppTest's stubbed
 * bridge. Results are checked on mocked promises, events on mocked emitters, and side effects in
 * the cache dir, in started intents or on the views themselves. UI-thread work is run with
 * passMillis before anything is verified.
 */
package com.telveria.modules;

import static org.junit.Assert.*;
import static org.mockito.ArgumentMatchers.*;
import static org.mockito.Mockito.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;

import com.facebook.react.bridge.*;
import com.facebook.react.uimanager.ReactStylesDiffMap;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.telveria.AppTest;

import org.junit.Test;
import org.mockito.ArgumentCaptor;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class ModulesTest extends AppTest {
  private final Promise promise = mock(Promise.class);
  private final ArgumentCaptor<ReadableMap> event = ArgumentCaptor.forClass(ReadableMap.class);

  @Test
  public void cacheSizeCountsBytesAndClearCacheEmptiesTheDir() throws IOException {
    File dir = new File(app.getCacheDir(), "images");
    dir.mkdirs();
    // One 1024-byte file, so the size promise must resolve with 1024.0, a double because bridge
    // numbers are doubles.
    Files.write(new File(dir, "a").toPath(), new byte[1024]);
    RCTClearCacheModule cache = module(RCTClearCacheModule.class);

    cache.getCacheSize(promise);
    // The size is read before the clear, and both calls share one promise mock, which sees 1024.0
    // and then true.
    cache.clearCache(promise);

    verify(promise).resolve(1024.0);
    verify(promise).resolve(true);
    // The images folder goes too, not only its file: the cache dir ends with no entries at all.
    assertEquals(0, app.getCacheDir().list().length);
  }

  @Test
  public void loginAnswersReachJsTaggedWithTheRequestOnlyAfterSetAuthSDKInfo() {
    RCTMobileAuthManager auth = module(RCTMobileAuthManager.class);
    // Before setAuthSDKInfo neither call may emit, even after the posted tasks have run.
    auth.checkEnvAvailable(2);
    auth.getLoginToken();
    passMillis(0);
    verify(deviceEvents, never()).emit(anyString(), any());

    auth.setAuthSDKInfo("sdk-info");
    // The stubbed SDK fails every request, so both events carry success false. The type field
    // tells the two answers apart: 1 for the environment check and 2 for the login token, whatever
    // type was passed in.
    auth.checkEnvAvailable(2);
    passMillis(0);
    auth.getLoginToken();
    passMillis(0);

    verify(deviceEvents, times(2)).emit(eq("MobileAuthReminder"), event.capture());
    ReadableMap env = event.getAllValues().get(0);
    assertFalse(env.getBoolean("success"));
    // The error text carries the SDK's failure JSON, which has a code field.
    assertTrue(env.getString("error").contains("code"));
    assertEquals(1, env.getInt("type"));
    assertEquals(2, event.getAllValues().get(1).getInt("type"));
  }

  /** An RCTRefreshView holding a list, which the UIManager finds by its tag. */
  private SmartRefreshLayout refreshView() {
    SmartRefreshLayout refreshLayout = createView(RCTRefreshView.class, 7, null);
    // The child gives the layout content to pull, and setContentView puts the layout in a window
    // so that a refresh can run.
    refreshLayout.addView(new View(activity));
    activity.setContentView(refreshLayout);
    UIManagerModule uiManager = mock(UIManagerModule.class);
    // findRefreshLayout reaches resolveView through the catalyst's UIManagerModule, so this stub
    // maps tag 7 back to the layout.
    doReturn(refreshLayout).when(uiManager).resolveView(7);
    doReturn(uiManager).when(catalyst).getNativeModule(UIManagerModule.class);
    return refreshLayout;
  }

  @Test
  public void pullEmitsRefreshingEventWithTheViewTagAndFinishRefreshEndsIt() {
    SmartRefreshLayout refreshLayout = refreshView();
    refreshLayout.autoRefresh();
    // 1000 ms lets the header reach Refreshing and fire the listener.
    passMillis(1000);

    verify(deviceEvents).emit(eq(Constants.eventName), event.capture());
    assertEquals(7, event.getValue().getInt("tag"));
    assertEquals(RefreshState.Refreshing, refreshLayout.getState());

    module(RCTRefreshManager.class).finishRefresh(7);
    // finishRefresh animates the header away, so the state reaches None only after the looper has
    // run on.
    passMillis(2000);
    assertEquals(RefreshState.None, refreshLayout.getState());
  }

  @Test
  public void setEnableOverScrollTurnsDragOff() {
    SmartRefreshLayout refreshLayout = refreshView();
    refreshLayout.setEnableOverScrollDrag(true);

    module(RCTOverScrollModule.class).setEnableOverScroll(7, false);
    // The change runs in a UI-thread task, and idling the looper applies it.
    passMillis(0);

    assertFalse(ReflectionHelpers.<Boolean>getField(refreshLayout, "mEnableOverScrollDrag"));
  }

  @Test
  public void wheelShowsItemsWithTheSelectedOneAndReportsAPick() {
    RCTEventEmitter jsEvents = mock(RCTEventEmitter.class);
    // View events go through RCTEventEmitter, not the device emitter that AppTest mocks, so this
    // test stubs it separately.
    doReturn(jsEvents).when(catalyst).getJSModule(RCTEventEmitter.class);

    NumberPicker wheel = createView(RCTWheelManager.class, 9,
      new ReactStylesDiffMap(JavaOnlyMap.of("items", JavaOnlyArray.of("a", "b", "c"), "selectedIndex", 1)));
    assertArrayEquals(new String[] {"a", "b", "c"}, wheel.getDisplayedValues());
    assertEquals(1, wheel.getValue());
    // Calling the listener directly plays the user turning the wheel from 1 to 2.
    shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, 1, 2);

    ArgumentCaptor<WritableMap> change = ArgumentCaptor.forClass(WritableMap.class);
    verify(jsEvents).receiveEvent(eq(9), eq("topChange"), change.capture());
    assertEquals(2, change.getValue().getInt("index"));
    assertEquals("c", change.getValue().getString("item"));
  }

  @Test
  public void backHomeStartsTheHomeScreen() {
    module(RCTBackHomeManager.class).backHome();

    // getNextStartedActivity sees intents started through the application, which is where both
    // modules start theirs.
    assertTrue(shadowOf(app).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
  }

  @Test
  public void shareOpensAChooserForTheText() {
    module(RCTShareManager.class).share("hello");

    Intent chooser = shadowOf(app).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    // The chooser carries the share intent in EXTRA_INTENT, and the text sits inside that intent.
    assertEquals("hello", chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
  }

  @Test
  public void isLoadedResolvesFalseWithoutOpenCVLibrary() {
    module(RCTOpenCVManager.class).isLoaded(promise);

    // No OpenCV native library is present in the test, so initDebug fails and the promise gets
    // false.
    verify(promise).resolve(false);
  }
}
