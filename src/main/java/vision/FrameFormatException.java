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
}
