package logging;

/**
 * The crash reporting's logging calls under the name the background ANR migration uses: a plain
 * info line, and the value of a caught Kotlin Result (a failed one is logged and gives the
 * fallback). Both hand on to Logger.
 */
public final class AutoConfigHandler {

    private AutoConfigHandler() {
    }

    /** The result's value, or fallback when it failed; the failure is logged with the message. */
    public static Object unwrapOrLog(Object result, Object fallback, String message, boolean report) {
        return Logger.resultOrDefault(result, fallback, message, report);
    }

    /** An info line under the crash reporting's tag. */
    public static void log(String message) {
        Logger.logInfo(message);
    }
}
