// Stand-in for XPopup's animator base: fades the popup's content in and out.
package com.lxj.xpopup.animator;

import android.view.View;

public class PopupAnimator {
  public View targetView;
  public final int animationDuration;

  public PopupAnimator(View target, int animationDuration) {
    this.targetView = target;
    this.animationDuration = animationDuration;
  }

  public void animateShow() {
    targetView.setAlpha(0f);
    targetView.animate().alpha(1f).setDuration(animationDuration);
  }

  public void animateDismiss() {
    targetView.animate().alpha(0f).setDuration(animationDuration);
  }
}
