package pool;

/**
 * Holds the position read from the last frame header checked: offset is the frame's first sample
 * number.
 */
public final class BufferPool {
    public final int kind;
    public long offset;

    public BufferPool(int kind) {
        this.kind = kind;
    }
}
