// Stand-in for react-native-navigation's NavigationActivity, whose Android part can't be built here:
// a plain Activity. It starts no React instance, whose JS engine can't load on a JVM.
package com.reactnativenavigation;

import android.app.Activity;

public class NavigationActivity extends Activity {
}
