package app.tagging;

/**
 * The view tag keys used to stamp views: timeKey receives the System.nanoTime when the views are
 * stamped, clearKey is the tag that is cleared at the same time. -1 leaves that tag alone.
 */
public final class ViewTagger {
    public final int timeKey;
    public final int clearKey;

    public ViewTagger(int timeKey, int clearKey) {
        this.timeKey = timeKey;
        this.clearKey = clearKey;
    }
}
