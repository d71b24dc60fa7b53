package transport;

/** Reads the table of one announced stream (streamId) into its StreamTable. */
public class StreamCallback {
    public final StreamTable table;
    public final int streamId;

    public StreamCallback(StreamTable table, int streamId) {
        this.table = table;
        this.streamId = streamId;
    }
}
