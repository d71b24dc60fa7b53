package prefs;

/**
 * The SDK's own preferences ("instabug") with their editor, as the SDK's preferences holder
 * (app.store.TaskHolder.getInstance()) keeps them; getInstance is null while the SDK has no
 * context. A holder may also carry one preference value being written (value).
 */
public final class PreferencesHolder {
    /** The preferences (a SharedPreferences), or null. */
    public final Object preferences;
    /** Their editor (a SharedPreferences.Editor), or null. */
    public final Object editor;
    public Object value;

    public PreferencesHolder(Object preferences, Object editor) {
        this.preferences = preferences;
        this.editor = editor;
    }

    public static PreferencesHolder getInstance() {
        app.store.TaskHolder sdkPreferences = app.store.TaskHolder.getInstance();
        if (sdkPreferences == null) {
            return null;
        }
        return new PreferencesHolder(sdkPreferences.first, sdkPreferences.second);
    }
}
