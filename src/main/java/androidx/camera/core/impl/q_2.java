package androidx.camera.core.impl;

/**
 * Not a CameraX class: the shrinker put the SDK's own failure exception under this name. It
 * carries a message, and either the error it wraps or a reason code.
 */
public class q_2 extends Exception {
    /** Why it failed, for the constructor that takes a code; 0 otherwise. */
    public final int code;

    public q_2(String message) {
        super(message);
        this.code = 0;
    }

    public q_2(String message, Throwable cause) {
        super(message, cause);
        this.code = 0;
    }

    public q_2(String message, int code) {
        super(message);
        this.code = code;
    }
}
