package parsing;

import java.io.IOException;

/**
 * Thrown by a ByteReader that reaches the end of its data before the bytes asked for.
 */
public final class EndOfDataException extends IOException {
    public EndOfDataException() {
        super("Unexpectedly reached end of a file");
    }
}
