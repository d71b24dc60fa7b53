package transport;

/** A stream announced by the program table; callback reads that stream's own table. */
public class StreamEntry {
    public final StreamCallback callback;

    public StreamEntry(StreamCallback callback) {
        this.callback = callback;
    }
}
