package preferences;

import android.content.SharedPreferences;

/**
 * The SDK core's preferences, whose edits go through an InstabugEditor.
 */
public final class CorePreferences {
    public final SharedPreferences preferences;

    public CorePreferences(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public SharedPreferences.Editor edit() {
        return new securedprefs.InstabugEditor(preferences.edit());
    }
}
