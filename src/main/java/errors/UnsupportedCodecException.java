package errors;

import java.io.IOException;

/**
 * Thrown while reading a media stream: The input is encoded with a codec the reader does not support.
 */
public final class UnsupportedCodecException extends IOException {
    public UnsupportedCodecException(String message) {
        super(message);
    }
}
