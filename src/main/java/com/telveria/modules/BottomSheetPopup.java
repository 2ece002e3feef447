/*
 * Full-screen bottom popup whose content is a React Native root view running the JavaScript
 * component registered under the given module name. On creation the root view is found in the
 * popup's layout and started on the app's shared React instance manager. It is unmounted when the
 * popup leaves the window.
 */
package com.telveria.modules;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ScreenUtils;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactRootView;
import com.telveria.MainApplication;
import com.telveria.R;
import com.lxj.xpopup.core.BottomPopupView;

class BottomSheetPopup extends BottomPopupView {
    private final String moduleName;
    private final Activity activity;
    public ReactRootView rootView;

    public BottomSheetPopup(@NonNull Context context, String moduleName) {
        super(context);
        // The context must be an Activity or this cast throws; the activity is kept only to reach
        // the Application in onCreate.
        this.activity = (Activity)context;
        this.moduleName = moduleName;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Looks up the root view inside the layout returned by getImplLayoutId.
        rootView = findViewById(R.id.rtView);

        // The application must be MainApplication, so all popups share its one React instance
        // manager.
        ReactNativeHost reactNativeHost = ((MainApplication) activity.getApplication()).getReactNativeHost();
        ReactInstanceManager reactInstanceManager = reactNativeHost.getReactInstanceManager();

        rootView.startReactApplication(reactInstanceManager, moduleName);
    }

    @Override
    protected int getPopupHeight() {
        // Height and width both span the app screen, giving a full-screen sheet.
        return ScreenUtils.getAppScreenHeight();
    }

    @Override
    protected int getPopupWidth() {
        return ScreenUtils.getAppScreenWidth();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases the React application however the popup was dismissed.
        rootView.unmountReactApplication();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.react_root_layout;
    }
}
