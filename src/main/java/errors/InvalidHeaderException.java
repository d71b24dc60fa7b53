package errors;

import java.io.IOException;

/**
 * Thrown while reading a media stream: A header of the input has values its format does not allow.
 */
public final class InvalidHeaderException extends IOException {
    public InvalidHeaderException(String message) {
        super(message);
    }
}
