package errors;

import java.io.IOException;

/**
 * Thrown while reading a media stream: The input holds data that breaks its format's rules.
 */
public final class BadDataException extends IOException {
    public BadDataException(String message) {
        super(message);
    }
}
