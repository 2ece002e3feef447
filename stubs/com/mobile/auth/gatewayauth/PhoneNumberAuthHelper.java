// Stand-in for the phone-number login SDK's helper (a sign-in service, not served and not rebuilt).
// It signs nobody in: with no carrier network here every request fails, answered on the main thread.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PhoneNumberAuthHelper {
  private static final String NO_NETWORK = "{\"code\":\"-1\",\"msg\":\"no carrier network\"}";

  private final TokenResultListener listener;
  private final Handler mainHandler = new Handler(Looper.getMainLooper());

  private PhoneNumberAuthHelper(TokenResultListener listener) {
    this.listener = listener;
  }

  public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
    return new PhoneNumberAuthHelper(listener);
  }

  /**
   * The key is dropped here and the failures below come whether or not it was set; the SDK itself
   * needs this key before any request can succeed.
   */
  public void setAuthSDKInfo(String authSdkInfo) {
  }

  public void setAuthUIConfig(AuthUIConfig config) {
  }

  public void checkEnvAvailable(int type) {
    mainHandler.post(() -> listener.onTokenFailed(NO_NETWORK));
  }

  public void getLoginToken(Context context, int timeout) {
    mainHandler.post(() -> listener.onTokenFailed(NO_NETWORK));
  }

  public void accelerateLoginPage(int timeout, PreLoginResultListener preLoginListener) {
    mainHandler.post(() -> preLoginListener.onTokenFailed("", NO_NETWORK));
  }

  public void hideLoginLoading() {
  }

  public void quitLoginPage() {
  }
}
