package transport;

import android.util.SparseArray;

/**
 * The streams of a transport stream that its program table announced: one entry per stream id,
 * count of the streams added, and the reader mode (2 keeps entry 0 after the table is read).
 */
public class StreamTable {
    public final SparseArray<StreamEntry> streams = new SparseArray<>();
    public int count;
    public final int mode;

    public StreamTable(int mode) {
        this.mode = mode;
    }
}
