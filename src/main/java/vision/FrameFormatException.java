package vision;

import com.google.mlkit.common.MlKitException;

/**
 * ML Kit's exception for a task that failed inside ML Kit: an internal error (code
 * MlKitException.INTERNAL) with the failure that caused it.
 */
public class FrameFormatException extends MlKitException {
    public FrameFormatException(String message, Throwable cause) {
        super(message, MlKitException.INTERNAL, cause);
    }

    /** A failure of its own, under one of MlKitException's codes (13, INTERNAL, for a frame format it can't read). */
    public FrameFormatException(String message, int code) {
        super(message, code);
    }
}
