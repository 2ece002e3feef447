// Stand-in for the phone-number login SDK (a sign-in service): the listener of checks and tokens.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
  void onTokenSuccess(String result);

  void onTokenFailed(String result);
}
