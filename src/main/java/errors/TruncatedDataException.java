package errors;

import java.io.IOException;

/**
 * Thrown while reading a media stream: A record of the input is shorter than its header says.
 */
public final class TruncatedDataException extends IOException {
    public TruncatedDataException(String message) {
        super(message);
    }
}
