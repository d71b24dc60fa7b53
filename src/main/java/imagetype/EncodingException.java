/*
 * An IOException for encoding failures, built either from a message or from the underlying cause.
 */
package imagetype;

import java.io.IOException;

/**
 * Writing an encoded value failed.
 */
public final class EncodingException extends IOException {
    public EncodingException(String message) {
        super(message);
    }

    public EncodingException(Throwable cause) {
        super(cause);
    }
}
