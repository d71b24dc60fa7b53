package errors;

import java.io.IOException;

/**
 * Thrown while reading a media stream: The input is in no format the reader knows.
 */
public final class UnrecognizedFormatException extends IOException {
    public UnrecognizedFormatException(String message) {
        super(message);
    }
}
