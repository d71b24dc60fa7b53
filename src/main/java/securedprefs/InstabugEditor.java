/*
 * Adapts a SharedPreferences.Editor to the prefs editor interface: each change method forwards to
 * the wrapped editor and returns this wrapper so calls chain, and nothing reaches the file until
 * commit or apply.
 */
package securedprefs;

import android.content.SharedPreferences;

import java.util.Set;

/**
 * The editor of one of the SDK's preference files: it hands every change on to the editor of the
 * underlying SharedPreferences.
 */
public class InstabugEditor implements preferences.PrefsEditor {
    /**
     * Collects every queued change, and is shared by all calls made on this wrapper.
     */
    public final SharedPreferences.Editor editor;

    public InstabugEditor(SharedPreferences.Editor editor) {
        this.editor = editor;
    }

    @Override
    public InstabugEditor putString(String key, String value) {
        editor.putString(key, value);
        return this;
    }

    @Override
    public InstabugEditor putStringSet(String key, Set<String> values) {
        editor.putStringSet(key, values);
        return this;
    }

    @Override
    public InstabugEditor putInt(String key, int value) {
        editor.putInt(key, value);
        return this;
    }

    @Override
    public InstabugEditor putLong(String key, long value) {
        editor.putLong(key, value);
        return this;
    }

    @Override
    public InstabugEditor putFloat(String key, float value) {
        editor.putFloat(key, value);
        return this;
    }

    @Override
    public InstabugEditor putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        return this;
    }

    @Override
    public InstabugEditor remove(String key) {
        editor.remove(key);
        return this;
    }

    /**
     * On commit or apply, SharedPreferences performs the clear before the queued puts, whatever
     * order they were called in.
     */
    @Override
    public InstabugEditor clear() {
        editor.clear();
        return this;
    }

    @Override
    public boolean commit() {
        // Writes synchronously and reports whether the write succeeded.
        return editor.commit();
    }

    @Override
    public void apply() {
        // Queues the write in the background and gives no result.
        editor.apply();
    }
}
