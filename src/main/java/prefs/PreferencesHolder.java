package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's own preferences ("instabug"), with their editor; made by init once the SDK has a
 * context, so getInstance is null before. A holder may also carry one preference value being
 * written (value).
 */
public final class PreferencesHolder {
    private static PreferencesHolder instance;

    public final SharedPreferences preferences;
    /** The editor of preferences (a SharedPreferences.Editor). */
    public final Object editor;
    public Object value;

    public PreferencesHolder(SharedPreferences preferences) {
        this.preferences = preferences;
        this.editor = preferences.edit();
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new PreferencesHolder(context.getSharedPreferences("instabug", Context.MODE_PRIVATE));
        }
    }

    public static synchronized PreferencesHolder getInstance() {
        return instance;
    }
}
