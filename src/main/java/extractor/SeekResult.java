package extractor;

/**
 * Where a search for a timestamp stands after one look at the stream: type 0 when the target was
 * found between two frames, -1 when it lies before the frames looked at, -2 when after them; with
 * the timestamp and the byte position to go on from.
 */
public final class SeekResult {
    public final int type;
    public final long timestamp;
    public final long position;

    public SeekResult(int type, long timestamp, long position) {
        this.type = type;
        this.timestamp = timestamp;
        this.position = position;
    }
}
