package app.settings2;

/**
 * Whether the SDK core tracks the app's screens and user steps. The SDK's resume starts it and its
 * pause and shutdown stop it; trackers ask isTracking before recording anything.
 */
public final class CoreTracker {
    private static CoreTracker instance;
    private volatile boolean tracking;

    private CoreTracker() {
    }

    public static synchronized CoreTracker getInstance() {
        if (instance == null) {
            instance = new CoreTracker();
        }
        return instance;
    }

    public void start() {
        tracking = true;
    }

    public void stop() {
        tracking = false;
    }

    public boolean isTracking() {
        return tracking;
    }
}
