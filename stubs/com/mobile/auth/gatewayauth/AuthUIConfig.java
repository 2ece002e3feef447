// Stand-in for the phone-number login SDK's login page settings: it shows no page, so it keeps none.
package com.mobile.auth.gatewayauth;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class AuthUIConfig {

  public static class Builder {

    /**
     * Every setter here drops its value and create() gives an empty config, while the SDK's
     * builder keeps each setting for the login page it draws.
     */
    public Builder setStatusBarColor(int value) { return this; }
    public Builder setLightColor(boolean value) { return this; }
    public Builder setBottomNavColor(int value) { return this; }
    public Builder setNavColor(int value) { return this; }
    public Builder setNavText(String value) { return this; }
    public Builder setWebViewStatusBarColor(int value) { return this; }
    public Builder setWebNavColor(int value) { return this; }
    public Builder setWebNavTextSizeDp(int value) { return this; }
    public Builder setWebNavTextColor(int value) { return this; }
    public Builder setWebNavReturnImgDrawable(Drawable value) { return this; }
    public Builder setNavReturnScaleType(ImageView.ScaleType value) { return this; }
    public Builder setNavReturnImgDrawable(Drawable value) { return this; }
    public Builder setLogoImgDrawable(Drawable value) { return this; }
    public Builder setLogoWidth(int value) { return this; }
    public Builder setLogoHeight(int value) { return this; }
    public Builder setSloganTextSizeDp(int value) { return this; }
    public Builder setNumberSizeDp(int value) { return this; }
    public Builder setNumberColor(int value) { return this; }
    public Builder setNumFieldOffsetY(int value) { return this; }
    public Builder setLogoScaleType(ImageView.ScaleType value) { return this; }
    public Builder setLogBtnHeight(int value) { return this; }
    public Builder setLogBtnText(String value) { return this; }
    public Builder setLogBtnTextSizeDp(int value) { return this; }
    public Builder setLogBtnTextColor(int value) { return this; }
    public Builder setSwitchAccText(String value) { return this; }
    public Builder setSwitchAccTextColor(int value) { return this; }
    public Builder setSwitchAccTextSizeDp(int value) { return this; }
    public Builder setVendorPrivacyPrefix(String value) { return this; }
    public Builder setVendorPrivacySuffix(String value) { return this; }
    public Builder setCheckBoxWidth(int value) { return this; }
    public Builder setCheckBoxHeight(int value) { return this; }
    public Builder setUncheckedImgDrawable(Drawable value) { return this; }
    public Builder setCheckedImgDrawable(Drawable value) { return this; }
    public Builder setPrivacyTextSize(int value) { return this; }
    public Builder setPrivacyState(boolean value) { return this; }
    public Builder setPrivacyBefore(String value) { return this; }
    public Builder setPrivacyEnd(String value) { return this; }
    public Builder setAppPrivacyColor(int first, int second) { return this; }
    public Builder setAppPrivacyOne(String first, String second) { return this; }
    public Builder setAppPrivacyTwo(String first, String second) { return this; }
    public Builder setAuthPageActIn(String first, String second) { return this; }
    public Builder setAuthPageActOut(String first, String second) { return this; }

    public AuthUIConfig create() {
      return new AuthUIConfig();
    }
  }
}
