/*
 * Stores two experiment settings in a private SharedPreferences file opened through the context
 * held by AppContextHolder. Every accessor fetches the preferences afresh. While no context is
 * available, reads return the defaults (false, 200) and writes are silently dropped.
 */
package app.sessionconfig;

import android.content.Context;
import android.content.SharedPreferences;

import app.settings2.AppContextHolder;

/**
 * The experiments settings of the V3 sessions: whether experiments are saved with each session
 * and how many of them at most. Kept in the SDK's preferences.
 */
public final class SessionConfig {
    public static final SessionConfig INSTANCE = new SessionConfig();

    static final String PREFS = "instabug_experiments";
    static final String KEY_ENABLED = "experiments_enabled";
    static final String KEY_MAX_COUNT = "experiments_max_count";
    static final int DEFAULT_MAX_COUNT = 200;

    private SessionConfig() {
    }

    /**
     * Returns null when no app context is set yet, so every caller checks for null before use.
     */
    private static SharedPreferences prefs() {
        Context context = AppContextHolder.getContext();
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public boolean isEnabled() {
        SharedPreferences prefs = prefs();
        return prefs != null && prefs.getBoolean(KEY_ENABLED, false);
    }

    public void setEnabled(boolean enabled) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            // apply() writes to disk in the background, but later reads in this process see the
            // new value at once.
            prefs.edit().putBoolean(KEY_ENABLED, enabled).apply();
        }
    }

    public int getMaxCount() {
        SharedPreferences prefs = prefs();
        // A missing context and a never-written key both yield 200.
        return prefs == null ? DEFAULT_MAX_COUNT : prefs.getInt(KEY_MAX_COUNT, DEFAULT_MAX_COUNT);
    }

    public void setMaxCount(int maxCount) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putInt(KEY_MAX_COUNT, maxCount).apply();
        }
    }
}
