/*
 * Native module that wraps the phone-number gateway authentication SDK for JavaScript.
 * setAuthSDKInfo must run first: it builds the helper, registers a token listener and applies the
 * auth-page UI config; every other method does nothing while helper is null. checkEnvAvailable and
 * getLoginToken set a type tag (1 or 2). The shared listener sends each token success or failure
 * to JavaScript as a MobileAuthReminder event carrying that tag. The remaining methods pass
 * straight through to the SDK.
 */
package com.telveria.modules;

import android.content.res.Resources;
import android.graphics.Color;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.telveria.R;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.PreLoginResultListener;
import com.mobile.auth.gatewayauth.TokenResultListener;

public class RCTMobileAuthManager extends ReactContextBaseJavaModule {

  PhoneNumberAuthHelper helper;
  /**
   * Tag of the last request: 0 before any request, 1 after an environment check, 2 after a login
   * token request. The listener reads it when a result arrives, so results that overlap carry
   * whichever tag was set last.
   */
  int type = 0;

  private ReactApplicationContext _context=null;
  /**
   * Package-private constructor; AppModulesPackage, in the same package, creates it.
   */
  RCTMobileAuthManager(ReactApplicationContext context) {
    super(context);
    _context=context;
  }

  @ReactMethod
  public void setAuthSDKInfo(String authSdkInfo) {
    // Calling this again replaces helper with the instance getInstance returns for a new listener.
    helper = PhoneNumberAuthHelper.getInstance(_context, new TokenResultListener() {
      @Override
      public void onTokenSuccess(String s) {

        WritableMap params = Arguments.createMap();
        params.putBoolean("success", true);
        params.putString("res", s);
        // Example: after getLoginToken succeeds, the event is {success: true, res: token string,
        // type: 2}.
        params.putInt("type", type);

        sendEvent(_context,"MobileAuthReminder", params);

        Log.d("TokenResultListener", "onTokenSuccess");
      }

      @Override
      public void onTokenFailed(String s) {

        WritableMap params = Arguments.createMap();
        params.putBoolean("success", false);
        // Failure events carry the SDK message under "error" instead of "res".
        params.putString("error", s);
        params.putInt("type", type);

        sendEvent(_context,"MobileAuthReminder", params);

        Log.d("TokenResultListener2", s);
      }
    });

    helper.setAuthSDKInfo(authSdkInfo);

    // Drawables for the auth page come from the current activity's resources; this throws when
    // there is no current activity.
    Resources resource = getCurrentActivity().getResources();

    AuthUIConfig mAuthUIConfig = new AuthUIConfig.Builder()
      .setStatusBarColor(Color.WHITE)//授权页弹出时的状态栏背景色
      .setLightColor(true)//沉浸式 状态栏字体颜色 true为黑色
      .setBottomNavColor(Color.WHITE)//底部导航栏背景色
      .setNavColor(Color.WHITE) //导航栏背景色
      .setNavText("") //导航栏标题文本
      .setWebViewStatusBarColor(Color.WHITE) //网页授权协议界面状态栏背景色
      .setWebNavColor(Color.WHITE) //网页授权协议界面导航栏背景色
      .setWebNavTextSizeDp(18) //网页授权协议界面导航栏标题文本大小 单位dp
      .setWebNavTextColor(Color.rgb(6, 27, 23)) //网页授权协议界面导航栏标题文本颜色
      .setWebNavReturnImgDrawable(ResourcesCompat.getDrawable(resource, R.drawable.back_left, null)) //网页授权协议界面导航栏返回按钮图标
      .setNavReturnScaleType(ImageView.ScaleType.CENTER_CROP) //设置授权界面的导航栏返回图标的ScaleType
      .setNavReturnImgDrawable(ResourcesCompat.getDrawable(resource, R.drawable.close, null))//导航栏返回图标
      .setLogoImgDrawable(ResourcesCompat.getDrawable(resource, R.drawable.logo, null)) //logo图片
      .setLogoWidth(85)
      .setLogoHeight(85)
      .setSloganTextSizeDp(12)//设置slogan控件大小 dp
      .setNumberSizeDp(18)//设置 手机号码栏字体大小
      .setNumberColor(Color.rgb(0,14,24))//设置 手机号码栏字体颜色
      .setNumFieldOffsetY(190)//设置号码栏y轴偏移量
      .setLogoScaleType(ImageView.ScaleType.CENTER_CROP)//设置授权页的logo图片ImageView的ScaleType
      .setLogBtnHeight(42)//设置 登录按钮高度 单位dp
      .setLogBtnText("本机号码一键登录")// 设置登录按钮文字
      .setLogBtnTextSizeDp(18) //设置登录按钮字体大小
      .setLogBtnTextColor(Color.WHITE) //设置登录按钮字体颜色
      .setSwitchAccText("其他号码登录") //设置切换其他登录按钮的文字
      .setSwitchAccTextColor(Color.rgb(102,102,102)) //设置切换其他登录方式的文字颜色
      .setSwitchAccTextSizeDp(14) //设置切换其他登录方式的文字大小
      .setVendorPrivacyPrefix("《") //设置协议控件的前缀符号
      .setVendorPrivacySuffix("》") //设置协议控件的后缀符号
      .setCheckBoxWidth(15) //设置checkbox的宽度
      .setCheckBoxHeight(15) //设置checkbox的高度
      .setUncheckedImgDrawable(ResourcesCompat.getDrawable(resource, R.drawable.button_default, null)) //checkbox 未选中时的图标
      .setCheckedImgDrawable(ResourcesCompat.getDrawable(resource, R.drawable.button_select, null)) //checkbox 选中时的图标
      .setPrivacyTextSize(11) //隐私栏文字大小 单位sp
      .setPrivacyState(false) //隐私栏中的条款是否默认勾选
      .setPrivacyBefore("我同意") //隐私条款之前的文字
      .setPrivacyEnd("并使用本机号码登录") //隐私条款尾部文字
      .setAppPrivacyColor(Color.rgb(102, 102, 102),Color.rgb(0, 150, 255))
      .setAppPrivacyOne("《用户协议》","https://company.example/agreement?type=0")//设置隐私条款1名称 url：设置隐私条款1跳转url
      .setAppPrivacyTwo("《隐私条款》", "https://company.example/agreement?type=1")//设置隐私条款2名称 url：设置隐私条款2跳转url
      .setAuthPageActIn("in_activity", "out_activity") //设置开屏动画
      .setAuthPageActOut("in_activity", "out_activity") //设置关闭动画
      .create();

    // Applied after the SDK info, so auth pages shown later use this look.
    helper.setAuthUIConfig(mAuthUIConfig);
  }

  @ReactMethod
  public void checkEnvAvailable(int type){
    if(helper!=null){
      // The parameter type shadows the field here: this.type is the event tag, always 1, and type
      // is passed to the SDK unchanged.
      this.type = 1;

      helper.checkEnvAvailable(type);
    }
  }

  @ReactMethod
  public void getLoginToken(){
    if(helper!=null){
      this.type = 2;

      // The token result arrives through the listener from setAuthSDKInfo as an event tagged 2;
      // 5000 is a fixed timeout argument.
      helper.getLoginToken(_context, 5000);
    }
  }

  @ReactMethod
  public void accelerateLoginPage(int timeout){
    if(helper!=null){
      // Preload results are only logged, never sent to JavaScript, and the type tag is left
      // unchanged.
      helper.accelerateLoginPage(timeout, new PreLoginResultListener() {
        @Override
        public void onTokenSuccess(String s) {
          Log.d("TokenResultListener3", s);
        }

        @Override
        public void onTokenFailed(String s, String s1) {
          Log.d("TokenResultListener4", s);
        }
      });
    }
  }

  @ReactMethod
  public void hideLoginLoading(){
    if(helper!=null){
      // Pass-through; ignored until setAuthSDKInfo has run.
      helper.hideLoginLoading();
    }
  }

  @ReactMethod
  public void quitLoginPage(){
    if(helper!=null){
      // Pass-through; ignored until setAuthSDKInfo has run.
      helper.quitLoginPage();
    }
  }

  /**
   * Emits on React Native's device event emitter, where JavaScript subscribes by the event name.
   */
  private void sendEvent(ReactContext reactContext, String eventName, WritableMap params) {
    DeviceEventManagerModule.RCTDeviceEventEmitter jsModule = reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class);
    jsModule.emit(eventName, params);
  }

  @NonNull
  @Override
  public String getName() {
    // Name under which JavaScript finds this module in NativeModules.
    return "RCTMobileAuthManager";
  }
}
