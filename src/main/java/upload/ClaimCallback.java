package upload;

import android.util.Log;

/** The upload queue's log: verbose lines and error lines, each with the values they report. */
public class ClaimCallback {
    public final Channel verboseLog = new Channel(Log.VERBOSE);
    public final Channel errorLog = new Channel(Log.ERROR);

    /** One log level. */
    public static final class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void logValue(String message, Object value) {
            Log.println(priority, "Upload", message + ": " + value);
        }

        public void logValues(Object first, Object second, String message) {
            Log.println(priority, "Upload", message + ": " + first + ", " + second);
        }
    }
}
