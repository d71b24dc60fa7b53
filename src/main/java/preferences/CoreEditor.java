package preferences;

import android.content.SharedPreferences;

import securedprefs.InstabugEditor;

/**
 * The editor of the SDK core's preferences; every change goes to the underlying editor.
 */
public final class CoreEditor extends InstabugEditor {
    public CoreEditor(SharedPreferences.Editor editor) {
        super(editor);
    }
}
