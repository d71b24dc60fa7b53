package app.tasks;

/**
 * Collects the parts of one record before it is built; kind 3 is a Session Replay screenshot:
 * bitmap, label (the screen's name), timestamp and orientation. A record is complete once bitmap
 * and label are set and timestamp is non-zero.
 */
public final class RecordBuilder {
    public final int kind;
    public Object bitmap;
    public Object label;
    public long timestamp;
    public Object orientation;

    public RecordBuilder(int kind, Object bitmap) {
        this.kind = kind;
        this.bitmap = bitmap;
    }
}
