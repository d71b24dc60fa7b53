package errors;

import java.io.IOException;

/**
 * Thrown while reading a media stream: The input ended where its format needs more data.
 */
public final class EndOfStreamException extends IOException {
    public EndOfStreamException(String message) {
        super(message);
    }
}
