// Stand-in for XPopup's EmptyAnimator: the popup shows and goes at once.
package com.lxj.xpopup.animator;

import android.view.View;

public class EmptyAnimator extends PopupAnimator {

  public EmptyAnimator(View target) {
    super(target, 0);
  }

  @Override
  public void animateShow() {
  }

  @Override
  public void animateDismiss() {
  }
}
