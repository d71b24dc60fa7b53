package app.storage;

/**
 * The bug reports' clean-up (preconditions.ParcelWriter) under the name BackgroundTask uses; its
 * class object is also the lock BackgroundTask holds while it cleans stale ANR state files.
 */
public final class ParcelWriter extends preconditions.ParcelWriter {
    private ParcelWriter() {
    }
}
