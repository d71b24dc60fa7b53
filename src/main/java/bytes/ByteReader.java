package bytes;

/** Reads big-endian values straight out of a byte array without moving any position. */
public final class ByteReader {
    private ByteReader() {
    }

    /** The 4 bytes at position as a big-endian int. */
    public static int intAt(int position, byte[] data) {
        return (data[position] & 0xFF) << 24
                | (data[position + 1] & 0xFF) << 16
                | (data[position + 2] & 0xFF) << 8
                | (data[position + 3] & 0xFF);
    }
}
