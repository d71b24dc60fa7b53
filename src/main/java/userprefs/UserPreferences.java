package userprefs;

import android.content.Context;

/**
 * The user's identity kept in the SDK's own preferences file.
 */
public final class UserPreferences {
    public static final String FILE = "instabug_user_preferences";
    public static final String KEY_UUID = "ib_user_uuid";

    private UserPreferences() {
    }

    /** Saves uuid as the user's id; nothing without a context. */
    public static void saveUuid(Context context, String uuid) {
        if (context == null) {
            return;
        }
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(KEY_UUID, uuid).apply();
    }

    /** The saved user id, or null. */
    public static String getUuid(Context context) {
        return context == null ? null : context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(KEY_UUID, null);
    }
}
