package app.repro;

/**
 * Records the screenshots of repro steps into storage. pendingTimestamp, when non-zero, is the
 * time the next saved screenshot is filed under (the step it belongs to); it applies to one save.
 */
public class ScreenshotRecorder {
    public final DirectoryProvider storage;
    public volatile long pendingTimestamp;

    public ScreenshotRecorder(DirectoryProvider storage) {
        this.storage = storage;
    }
}
