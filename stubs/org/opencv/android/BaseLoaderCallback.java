// Stand-in for OpenCV 3.4's Android loader (not served): the default callback logs a failure.
package org.opencv.android;

import android.content.Context;
import android.util.Log;

public class BaseLoaderCallback implements LoaderCallbackInterface {
  public BaseLoaderCallback(Context context) {
  }

  @Override
  public void onManagerConnected(int status) {
    // Unlike OpenCV's callback, failure here only logs; no error dialog appears.
    if (status != SUCCESS) {
      Log.e("OpenCVLoader", "OpenCV could not be loaded, status " + status);
    }
  }
}
