package app.injection;

import android.util.Log;

/**
 * A tagged logger as bundled ML Kit code keeps one per class (GmsLogger's role): key is the log
 * tag checked with Log.isLoggable, and each message gets the prefix in front. Tags longer than
 * Android allows are cut to 23 characters.
 */
public final class UserAttributeUpdater {
    /** The logger of ML Kit's detector base class (MobileVisionBase). */
    public static final UserAttributeUpdater mobileVisionBase = new UserAttributeUpdater("MobileVisionBase", "");

    public final String key;
    public final String prefix;

    public UserAttributeUpdater(String key, String prefix) {
        this.key = key.length() > 23 ? key.substring(0, 23) : key;
        this.prefix = prefix == null || prefix.isEmpty() ? null : prefix;
    }

    /** The message with the prefix in front, or as it is when there is no prefix. */
    public String prependPrefix(String message) {
        return prefix == null ? message : prefix.concat(message);
    }

    /** Whether messages of that priority (Log.DEBUG...) are logged under the key. */
    public boolean canLog(int priority) {
        return Log.isLoggable(key, priority);
    }

    /** Logs a step of the SDK's announcement targeting checks, under the surveys tag. */
    public static void logMessage(String message) {
        logging.Logger2.debug("IBG-Surveys", message);
    }
}
