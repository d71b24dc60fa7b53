/*
 * Immutable pairing of a Camera object with an integer camera id.
 */
package app.camera;

import android.hardware.Camera;

public final class CameraWithId {

  public final Camera camera;
  public final int cameraId;

  public CameraWithId(Camera camera, int cameraId) {
    this.camera = camera;
    this.cameraId = cameraId;
  }
}
