/*
 * Whenever an autofocus pass ends, posts the scanner's autoFocusRunnable on its handler to run
 * after 1000 ms, ignoring both the success flag and the camera.
 */
package app.camera;

import android.hardware.Camera;

public final class AutoFocusRetryCallback implements Camera.AutoFocusCallback {

  public final ScannerView scanner;

  public AutoFocusRetryCallback(ScannerView cameraView) {
    this.scanner = cameraView;
  }

  @Override // android.hardware.Camera.AutoFocusCallback
  public final void onAutoFocus(boolean success, Camera camera) {
    ScannerView cameraView = this.scanner;
    cameraView.handler.postDelayed(cameraView.autoFocusRunnable, 1000L);
  }
}
