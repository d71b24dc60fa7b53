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

    /** The app's version name, when this instance checks announcement targeting (AnnouncementManager). */
    public String versionName;
    /** The app's version as targeting compares it: "name (code)". */
    public String appVersion;

    /**
     * A checker of announcement targeting for the app version versionName (versionCode); it logs
     * under the surveys tag.
     */
    public UserAttributeUpdater(String versionName, int versionCode, int flags) {
        this("IBG-Surveys", "");
        this.versionName = versionName;
        this.appVersion = versionName + " (" + versionCode + ")";
    }

    /**
     * Whether the app's version name meets an "app_version_v2" condition: compared part by part
     * as numbers with the condition's value by its operator ("equal", "not_equal",
     * "greater_than", "less_than"). A version that is not numeric never meets it.
     */
    public boolean validateAppVersion2(targeting.PrimitiveTypeCondition condition) {
        if (condition == null || condition.operator == null || condition.value == null || versionName == null) {
            return false;
        }
        int cmp;
        try {
            cmp = db.VersionComparator.compare(versionName, condition.value);
        } catch (NumberFormatException e) {
            return false;
        }
        switch (condition.operator) {
            case "equal":
                return cmp == 0;
            case "not_equal":
                return cmp != 0;
            case "greater_than":
                return cmp > 0;
            case "less_than":
                return cmp < 0;
            default:
                return false;
        }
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
