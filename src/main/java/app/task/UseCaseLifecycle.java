package app.task;

import android.hardware.camera2.CameraDevice;

import java.util.HashSet;
import java.util.Set;

/**
 * Where a camera stands between opening and release: its state, the error it last reported (0
 * for none), the device while it is open, and the capture sessions still being released on it.
 */
public final class UseCaseLifecycle {
    public enum State {
        INITIALIZED,
        PENDING_OPEN,
        OPENING,
        OPENED,
        CLOSING,
        REOPENING,
        RELEASING,
        RELEASED
    }

    public State state = State.INITIALIZED;
    public int errorCode;
    public CameraDevice cameraDevice;
    public final Set<CaptureSession> pendingSessions = new HashSet<>();

    /** The device may be closed once no capture session is still being released on it. */
    public boolean canCloseDevice() {
        return pendingSessions.isEmpty();
    }
}
