/*
 * Tests RCTDialogModule's popups by looking at the children of the activity's decor view, where
 * the popups attach. The looper is advanced past the stub's 300 ms animations. The tests cover the
 * alert's React root, hide resolving its promise, a second hide of a bottom sheet, toast timing
 * and replacement, and hideAll.
 */
package com.telveria.modules;

import static org.junit.Assert.*;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.*;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.react.bridge.Promise;
import com.lxj.xpopup.core.BasePopupView;
import com.telveria.AppTest;

import org.junit.Before;
import org.junit.Test;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

public class DialogModuleTest extends AppTest {
  private final Promise promise = mock(Promise.class);

  private RCTDialogModule dialogs;

  @Before
  public void findModule() {
    dialogs = module(RCTDialogModule.class);
  }

  private List<View> popups() {
    ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
    // Only BasePopupView children count, so the activity's own content is left out.
    return IntStream.range(0, decor.getChildCount()).mapToObj(decor::getChildAt).filter(v -> v instanceof BasePopupView).collect(Collectors.toList());
  }

  @Test
  public void alertShowsReactRootAndHideResolvesOnceGone() {
    dialogs.showAlert("Alert", false);
    // 300 ms lets the show animation finish before the root is checked.
    passMillis(300);
    assertEquals("Alert", ((AlertPopup) popups().get(0)).rootView.getJSModuleName());

    dialogs.hideAlert(promise);
    passMillis(300);

    verify(promise).resolve(any());
    assertTrue(popups().isEmpty());
  }

  @Test
  public void bottomSheetHideUnmountsAndASecondHideStillResolves() {
    dialogs.showBottomSheet("Sheet");
    BottomSheetPopup sheet = (BottomSheetPopup) popups().get(0);
    passMillis(300);

    dialogs.hideBottomSheet(promise);
    passMillis(300);
    // This hide reaches a sheet that is already dismissed and must still resolve, hence the check
    // for two resolves.
    dialogs.hideBottomSheet(promise);

    verify(promise, times(2)).resolve(any());
    assertTrue(popups().isEmpty());
    // A null instance manager shows that the sheet unmounted its React root.
    assertNull(sheet.rootView.getReactInstanceManager());
  }

  @Test
  public void toastGoesAfterItsDelayAndASecondReplacesItAfter150Millis() {
    dialogs.showToast("Toast", 2);
    View first = popups().get(0);
    dialogs.showToast("Toast", 2);
    // At 149 ms the first toast is still the only popup; at 150 ms the second has replaced it.
    passMillis(149);
    assertEquals(List.of(first), popups());

    passMillis(1);
    assertNotSame(first, popups().get(0));
    passMillis(2000);
    assertTrue(popups().isEmpty());
  }

  @Test
  public void hideAllDismissesEveryPopup() {
    dialogs.showAlert("Alert", true);
    dialogs.showBottomSheet("Sheet");
    dialogs.showToast("Toast", 5);
    // Showing one kind of popup does not remove another, so all three are on screen together.
    assertEquals(3, popups().size());

    dialogs.hideAll();
    passMillis(300);

    assertTrue(popups().isEmpty());
  }
}
