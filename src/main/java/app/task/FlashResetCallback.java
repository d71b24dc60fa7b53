/*
 * Capture callback that, after a capture completes, has its SessionController issue a single
 * request built by FlashRequests.withFlashOff from the session config's capture config. Type 0
 * makes the callback inert, and every other type does the reset under the controller's lock.
 */
package app.task;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import java.util.Collections;

import app.capture.FlashRequests;
import app.core3.AppLogger;

/**
 * A callback that, unless its type is 0, submits a FLASH_MODE_OFF request after a capture completes.
 */
public final class FlashResetCallback extends CameraCaptureSession.CaptureCallback {
    /**
     * 0 turns onCaptureCompleted into a no-op; any other value turns the reset on.
     */
    public final int type;
    public final SessionController session;

    public FlashResetCallback(SessionController captureSession, int type) {
        super();
        this.type = type;
        session = captureSession;
    }

    @Override
    public final void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request,
                                         TotalCaptureResult result) {
        switch (type) {
            case 0:
                return;
            default:
                {
                    Object sessionLock = this.session.lock;
                    // Reading sessionConfig and issuing the request both happen under the
                    // controller's lock, so code that takes the same lock cannot change the config
                    // between the two. With no session config, nothing is submitted.
                    synchronized (sessionLock) {
                        androidx.camera.core.impl.i1_2 workingCameraControl = this.session.sessionConfig;

                        if (workingCameraControl != null) {
                            androidx.camera.core.impl.a0_2 config = workingCameraControl.f;
                            AppLogger.debug("CaptureSession", "Submit FLASH_MODE_OFF request");
                            SessionController controller = this.session;
                            controller.stillCaptureHelper.getClass();
                            controller.issueCaptureRequests(Collections.singletonList(FlashRequests.withFlashOff(config)));
                        }
                    }
                    return;
                }
        }
    }
}
