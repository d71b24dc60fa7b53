package reedsolomon;

/**
 * A code word could not be decoded: too many errors to correct, or a format that can't be read.
 */
public final class DecodeException extends Exception {
    private static final DecodeException INSTANCE = new DecodeException("Decoding failed");

    public DecodeException(String message) {
        super(message);
    }

    /** The shared instance, as thrown where no message is needed. */
    public static DecodeException create() {
        return INSTANCE;
    }
}
