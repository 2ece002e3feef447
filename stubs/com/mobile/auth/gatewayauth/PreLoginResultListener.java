// Stand-in for the phone-number login SDK (a sign-in service): the listener of a page pre-fetch.
package com.mobile.auth.gatewayauth;

public interface PreLoginResultListener {
  void onTokenSuccess(String vendor);

  void onTokenFailed(String vendor, String result);
}
