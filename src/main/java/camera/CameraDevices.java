/*
 * Static helper that closes a camera2 device; the class cannot be instantiated.
 */
package camera;

import android.hardware.camera2.CameraDevice;

/**
 * Steps on camera devices.
 */
public final class CameraDevices {
    private CameraDevices() {
    }

    public static void close(CameraDevice device) {
        device.close();
    }
}
