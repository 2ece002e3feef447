// Stand-in for XPopup's BasePopupView (not served here): show() lays it over the activity's window,
// inflating getImplLayoutId() and calling onCreate once; a dismiss takes it off, then runs dismissWith's.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.enums.PopupStatus;

public abstract class BasePopupView extends FrameLayout {
  public PopupStatus popupStatus = PopupStatus.Dismiss;
  public XPopup.Builder options;
  private final int gravity;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private PopupAnimator animator;
  private Runnable afterDismiss;
  private int activityNavigationBarColor;

  BasePopupView(Context context, int gravity) {
    super(context);
    this.gravity = gravity;
  }

  protected abstract int getImplLayoutId();

  protected int getPopupWidth() {
    return LayoutParams.WRAP_CONTENT;
  }

  protected int getPopupHeight() {
    return LayoutParams.WRAP_CONTENT;
  }

  protected void onCreate() {
  }

  public BasePopupView show() {
    if (getChildCount() == 0) {
      View content = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
      addView(content, new LayoutParams(getPopupWidth(), getPopupHeight(), gravity));
      onCreate();
      // Without a custom animator every popup here only fades, unlike XPopup, which picks an
      // animation by popup type, such as scaling a center popup or sliding a bottom popup up.
      animator = options.customAnimator != null ? options.customAnimator : new PopupAnimator(null, 300);
      animator.targetView = content;
    }
    setBackgroundColor(options.hasShadowBg ? 0x80000000 : Color.TRANSPARENT);
    setFocusableInTouchMode(options.isRequestFocus);
    Window window = ((Activity) getContext()).getWindow();
    activityNavigationBarColor = window.getNavigationBarColor();
    window.setNavigationBarColor(options.navigationBarColor);
    ((ViewGroup) window.getDecorView()).addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    requestFocus(); // taken only with isRequestFocus
    popupStatus = PopupStatus.Showing;
    animator.animateShow();
    handler.postDelayed(() -> popupStatus = PopupStatus.Show, animator.animationDuration);
    return this;
  }

  /** On a popup already dismissed, after runs at once. */
  public void dismissWith(Runnable after) {
    if (after != null) {
      afterDismiss = after;
    }
    if (popupStatus == PopupStatus.Dismiss) {
      doAfterDismiss();
    } else if (popupStatus != PopupStatus.Dismissing) {
      handler.removeCallbacksAndMessages(null);
      popupStatus = PopupStatus.Dismissing;
      animator.animateDismiss();
      handler.postDelayed(this::doAfterDismiss, animator.animationDuration);
    }
  }

  public void smartDismiss() {
    dismissWith(null);
  }

  public void delayDismiss(long delay) {
    handler.postDelayed(this::smartDismiss, delay);
  }

  private void doAfterDismiss() {
    if (getParent() != null) {
      ((ViewGroup) getParent()).removeView(this);
      ((Activity) getContext()).getWindow().setNavigationBarColor(activityNavigationBarColor);
    }
    popupStatus = PopupStatus.Dismiss;
    Runnable after = afterDismiss;
    afterDismiss = null;
    if (after != null) {
      after.run();
    }
  }

  /** Reached by touches outside the content only. */
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_UP && options.dismissOnTouchOutside) {
      smartDismiss();
    }
    return options.isRequestFocus || options.dismissOnTouchOutside;
  }

  @Override
  public boolean dispatchKeyEvent(KeyEvent event) {
    if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) {
      return super.dispatchKeyEvent(event);
    }
    if (event.getAction() == KeyEvent.ACTION_UP && options.dismissOnBackPressed) {
      smartDismiss();
    }
    return true;
  }
}
