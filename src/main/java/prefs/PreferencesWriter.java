package prefs;

import android.content.SharedPreferences;

/**
 * Pending changes to the SDK's preferences, written together by editor.commit().
 */
public final class PreferencesWriter {
    public final SharedPreferences.Editor editor;

    public PreferencesWriter(SharedPreferences.Editor editor) {
        this.editor = editor;
    }
}
