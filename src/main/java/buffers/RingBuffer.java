package buffers;

/**
 * How Session Replay screenshots are scaled down before they are stored: to a quarter of each
 * side, but never with the shorter side under minDimension pixels.
 */
public final class RingBuffer {
    public final double minDimension;

    public RingBuffer(double minDimension) {
        this.minDimension = minDimension;
    }
}
