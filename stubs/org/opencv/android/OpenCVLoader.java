// Stand-in for OpenCV 3.4's Android loader (not served; Maven Central's 4.9+ dropped initAsync).
// initDebug loads the library packaged with the app; initAsync stands in for the OpenCV Manager
// app and answers with the result of the same attempt.
package org.opencv.android;

import android.content.Context;

public class OpenCVLoader {

  public static boolean initDebug() {
    try {
      System.loadLibrary("opencv_java3");
      return true;
    } catch (UnsatisfiedLinkError e) {
      return false;
    }
  }

  public static boolean initAsync(String version, Context context, LoaderCallbackInterface callback) {
    boolean loaded = initDebug();
    // Calls back before returning; OpenCV answers later, after binding its Manager service.
    callback.onManagerConnected(loaded ? LoaderCallbackInterface.SUCCESS : LoaderCallbackInterface.INIT_FAILED);
    return loaded;
  }
}
