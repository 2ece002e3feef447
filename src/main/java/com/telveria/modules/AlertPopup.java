/*
 * Runs a JS component inside a centred popup. onCreate finds the rtView root in react_root_layout
 * and starts moduleName on the instance manager taken from MainApplication. Detaching from the
 * window unmounts that component again.
 */
package com.telveria.modules;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.facebook.react.ReactRootView;
import com.lxj.xpopup.core.CenterPopupView;
import com.telveria.MainApplication;
import com.telveria.R;

/**
 * Centre popup hosting its own React root, which runs the JS component registered under moduleName.
 */
class AlertPopup extends CenterPopupView {
    private final String moduleName;
    public ReactRootView rootView;

    public AlertPopup(@NonNull Context context, String moduleName) {
        super(context);
        this.moduleName = moduleName;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        rootView = findViewById(R.id.rtView);

        // getContext() must be an Activity whose application is MainApplication, or these casts
        // throw ClassCastException.
        MainApplication application = (MainApplication) ((Activity) getContext()).getApplication();
        rootView.startReactApplication(application.getReactNativeHost().getReactInstanceManager(), moduleName);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaches the JS component from the instance manager, so a popup that has left the window
        // keeps nothing mounted.
        rootView.unmountReactApplication();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.react_root_layout;
    }
}
