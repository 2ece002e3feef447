// Stand-in for XPopup (not served here): the options the app sets, read by the popup as it shows.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.BasePopupView;

public class XPopup {

  public static class Builder {
    public int navigationBarColor;
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    public boolean isRequestFocus = true;
    public boolean hasShadowBg = true;
    public PopupAnimator customAnimator;

    /**
     * The context is ignored in this stub, unlike XPopup, whose Builder keeps it for building the
     * popup.
     */
    public Builder(Context context) {
    }

    public Builder navigationBarColor(int color) { navigationBarColor = color; return this; }
    public Builder dismissOnTouchOutside(boolean dismiss) { dismissOnTouchOutside = dismiss; return this; }
    public Builder dismissOnBackPressed(boolean dismiss) { dismissOnBackPressed = dismiss; return this; }
    public Builder isRequestFocus(boolean requestFocus) { isRequestFocus = requestFocus; return this; }
    public Builder hasShadowBg(boolean shadow) { hasShadowBg = shadow; return this; }
    public Builder customAnimator(PopupAnimator animator) { customAnimator = animator; return this; }

    public BasePopupView asCustom(BasePopupView popup) {
      popup.options = this;
      return popup;
    }
  }
}
