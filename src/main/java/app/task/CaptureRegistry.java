package app.task;

import android.hardware.camera2.CameraCaptureSession;

/** Capture callbacks of a burst: one callback object for every request of the burst. */
public abstract class CaptureRegistry extends CameraCaptureSession.CaptureCallback {
}
