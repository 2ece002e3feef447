/*
 * Hosts the app on React Native Navigation's activity, shows a splash screen during startup and
 * makes sure the OpenCV native libraries are loaded each time the activity resumes.
 */
package com.telveria;

import android.os.Bundle;
import android.util.Log;

import com.reactnativenavigation.NavigationActivity;

import org.devio.rn.splashscreen.SplashScreen;
import org.opencv.android.BaseLoaderCallback;
import org.opencv.android.LoaderCallbackInterface;
import org.opencv.android.OpenCVLoader;

public class MainActivity extends NavigationActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Shown before super.onCreate so the splash covers the whole startup.
        SplashScreen.show(this,true);

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume(){
        super.onResume();


        // initDebug tries the OpenCV libraries packaged with the app; only if that fails does it
        // fall back to asynchronous loading through the OpenCV manager, asking for version 3.4.13.
        if(!OpenCVLoader.initDebug()){
            OpenCVLoader.initAsync("3.4.13", this, new BaseLoaderCallback(this) {
                @Override
                public void onManagerConnected(int status) {
                    if (status == LoaderCallbackInterface.SUCCESS) {
                        Log.d("opencv","onManagerConnected: success");
                    } else {
                        // Non-success statuses go to the base callback's default handling.
                        super.onManagerConnected(status);
                    }
                }
            });
        }

    }
}
