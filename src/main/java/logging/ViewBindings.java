package logging;

/**
 * The crash reporting's logger: every message goes to the SDK's log under the "IBG-CR" tag.
 */
public final class ViewBindings {
    public static final String TAG = "IBG-CR";

    private ViewBindings() {
    }

    /** A verbose message, such as a step of the crash or ANR handling. */
    public static void log(String message) {
        Logger2.verbose(TAG, message);
    }

    public static void logWarning(String message) {
        Logger2.warn(TAG, message);
    }

    public static void logError(String message, Throwable error) {
        Logger2.logError(TAG, message, error);
    }
}
