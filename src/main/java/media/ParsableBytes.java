package media;

/**
 * A byte buffer of a fixed capacity of which only the first length bytes hold data read.
 */
public final class ParsableBytes {
    public final byte[] data;
    public int length;

    public ParsableBytes(int capacity) {
        this.data = new byte[capacity];
        this.length = capacity;
    }

    public void setLength(int length) {
        this.length = length;
    }
}
