/*
 * Native module that lets JavaScript show and hide three kinds of XPopup dialogs, each hosting a
 * React component by module name: a modal alert, a bottom sheet and a shadowless toast that
 * dismisses itself after a delay. The latest popup of each kind is kept in a field so the hide
 * methods can reach it. Popup work is posted to the current activity's UI thread, because bridge
 * methods run off it. Every method therefore needs a current activity; without one,
 * getCurrentActivity() returns null and the call throws. showToast and hideToast share a Handler
 * that defers a replacement toast.
 */
package com.telveria.modules;

import android.graphics.Color;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.EmptyAnimator;
import com.lxj.xpopup.enums.PopupStatus;

public class RCTDialogModule extends ReactContextBaseJavaModule {

  public RCTDialogModule(@Nullable ReactApplicationContext reactContext) {
    super(reactContext);
  }

  private AlertPopup alertPopup;
  private AlertPopup toastPopup;
  private BottomSheetPopup bottomSheetPopup;
  private Handler handler;

  @ReactMethod
  public void showAlert(final String moduleName,final boolean dismissOnBackPressed){
    // Each call replaces alertPopup, so hideAlert reaches only the most recent alert.
    getCurrentActivity().runOnUiThread(new Runnable() {
      @Override
      public void run() {
        alertPopup = new AlertPopup(getCurrentActivity(),moduleName);

        // Tapping outside never closes the alert; only back press (when allowed), hideAlert or
        // hideAll do.
        new XPopup.Builder(getCurrentActivity())
                .navigationBarColor(Color.WHITE)
                .dismissOnTouchOutside(false)
                .isRequestFocus(true) // 阻止事件向下传递
                .dismissOnBackPressed(dismissOnBackPressed)
                .asCustom(alertPopup)
                .show();
      }
    });
  }

  @ReactMethod
  public void hideAlert(final Promise promise) {
    getCurrentActivity().runOnUiThread(new Runnable() {
      @Override
      public void run() {
        if(alertPopup!=null){
          // The promise resolves only after the dismiss finishes, so JavaScript can await a fully
          // closed alert; the field stays set afterwards.
          alertPopup.dismissWith(new Runnable() {
            @Override
            public void run() {
              WritableMap params = Arguments.createMap();
              promise.resolve(params);
            }
          });
        }else{
          // Resolves at once with an empty map when no alert was ever shown.
          promise.resolve(Arguments.createMap());
        }
      }
    });
  }

  @ReactMethod
  public void showBottomSheet(final String moduleName) {
    getCurrentActivity().runOnUiThread(new Runnable() {
      @Override
      public void run() {
        // Replaces any earlier sheet reference, as showAlert does.
        bottomSheetPopup = new BottomSheetPopup(getCurrentActivity(),moduleName);

        new XPopup.Builder(getCurrentActivity())
          .navigationBarColor(Color.WHITE)
          .isRequestFocus(true) // 阻止事件向下传递
          .dismissOnBackPressed(true)
          .asCustom(bottomSheetPopup)
          .show();
      }
    });
  }

  @ReactMethod
  public void hideBottomSheet(final Promise promise) {
    getCurrentActivity().runOnUiThread(new Runnable() {
      @Override
      public void run() {
        if(bottomSheetPopup!=null){
          bottomSheetPopup.dismissWith(new Runnable() {
            @Override
            public void run() {
              // The React root is unmounted only after the dismiss finishes. The field is then
              // cleared.
              bottomSheetPopup.rootView.unmountReactApplication();
              // Clearing the field makes a later hideBottomSheet resolve at once through the else
              // branch.
              bottomSheetPopup = null;

              WritableMap params = Arguments.createMap();
              promise.resolve(params);
            }
          });
        }else{
          promise.resolve(Arguments.createMap());
        }
      }
    });
  }

  @ReactMethod
  public void showToast(final String moduleName,final int delay) {
    // A toast still on screen is replaced after a short delay
    if(toastPopup!=null && toastPopup.popupStatus== PopupStatus.Showing){
      // A Handler built with no argument posts to the calling thread's looper. Only the latest
      // handler is kept, so hideToast can cancel only the latest deferred show.
      handler = new Handler();
      handler.postDelayed(new Runnable() {
        @Override
        public void run() {
          delayShowToast(moduleName,delay);
        }
      },150);
    }else{
      delayShowToast(moduleName,delay);
    }
  }

  @ReactMethod
  public void hideToast() {
    // Cancels a pending deferred show: a hide that arrives within the 150 ms window stops the new
    // toast from appearing.
    if(handler!=null){
      handler.removeCallbacksAndMessages(null);
      handler = null;
    }
    getCurrentActivity().runOnUiThread(new Runnable() {
      @Override
      public void run() {
        if(toastPopup!=null) {
          toastPopup.smartDismiss();
        }
      }
    });
  }

  private void delayShowToast(final String moduleName,final int delay){
    // Dismisses the previous toast before building the new one. It also drops the handler, which
    // at this point has already run.
    hideToast();

    getCurrentActivity().runOnUiThread(new Runnable() {
      @Override
      public void run() {
        toastPopup = new AlertPopup(getCurrentActivity(),moduleName);

        new XPopup.Builder(getCurrentActivity())
          .hasShadowBg(false)
          .navigationBarColor(Color.WHITE)
          .dismissOnTouchOutside(false)
          .customAnimator(new EmptyAnimator(null))
          .isRequestFocus(false)
          .asCustom(toastPopup)
          .show().delayDismiss(1000 * delay);
      }
    });
  }

  @ReactMethod
  public void hideAll() {
    getCurrentActivity().runOnUiThread(new Runnable() {
      @Override
      public void run() {
        // Fields stay set here; each popup unmounts its React root as it leaves the window.
        if(alertPopup!=null){
          alertPopup.smartDismiss();
        }
        if(bottomSheetPopup!=null){
          bottomSheetPopup.smartDismiss();
        }
        if(toastPopup!=null) {
          toastPopup.smartDismiss();
        }
      }
    });
  }

  @NonNull
  @Override
  public String getName() {
    return "RCTDialogModule";
  }
}
