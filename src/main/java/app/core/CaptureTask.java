package app.core;

/**
 * One screenshot request: primary is the BitmapResultListener that gets the bitmap or the error,
 * secondary the holder of the activity to capture, and executionQueue the masking step run over
 * the captured screen's views.
 */
public final class CaptureTask {
    public final Object primary;
    public final Object secondary;
    public final Object executionQueue;

    public CaptureTask(Object primary, Object secondary, Object executionQueue) {
        this.primary = primary;
        this.secondary = secondary;
        this.executionQueue = executionQueue;
    }
}
