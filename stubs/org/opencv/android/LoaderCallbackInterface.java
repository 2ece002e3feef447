// Stand-in for OpenCV 3.4's Android loader (not served): what the OpenCV Manager answers.
package org.opencv.android;

public interface LoaderCallbackInterface {
  int SUCCESS = 0;
  int INIT_FAILED = 0xff;

  /**
   * OpenCV's interface also declares onPackageInstall.
   */
  void onManagerConnected(int status);
}
