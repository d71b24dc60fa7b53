package app.util.bytes;

/**
 * Simple value object pairing two byte arrays.
 */
public final class ByteArrayPair {

    public final byte[] first;
    public final byte[] second;

    /**
     * Stores both arrays by reference; neither is copied nor checked for null.
     */
    public ByteArrayPair(byte[] first, byte[] second) {
        this.first = first;
        this.second = second;
    }
}
