package app.core2;

import android.content.Context;
import android.content.SharedPreferences;

import app.settings2.AppContextHolder;

/**
 * The rate limit state of one session feature: the time (epoch millis) until which the server
 * asked not to send, kept in the SDK's preferences under the feature's name.
 */
public final class SessionConfig {
    static final String PREFS = "instabug_rate_limits";

    public final SessionVersion version;

    public SessionConfig(SessionVersion version) {
        this.version = version;
    }

    private SharedPreferences prefs() {
        Context context = AppContextHolder.getContext();
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private String key() {
        return version.name() + "_limited_until";
    }

    public long getLimitedUntil() {
        SharedPreferences prefs = prefs();
        return prefs == null ? 0L : prefs.getLong(key(), 0L);
    }

    /** Limits the feature for the given number of seconds from now. */
    public void setLimitedFor(long seconds) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putLong(key(), System.currentTimeMillis() + seconds * 1000L).apply();
        }
    }

    public boolean isLimited() {
        return System.currentTimeMillis() < getLimitedUntil();
    }
}
