package app.settings2;

import android.content.Context;

/**
 * Holds the application context the SDK was started with, for code that runs without one at hand.
 * getContext is null until setContext has been called.
 */
public final class AppContextHolder {
    private static volatile Context context;

    private AppContextHolder() {
    }

    /**
     * Keeps the application context of the given context, never an activity.
     */
    public static void setContext(Context value) {
        context = value == null ? null : value.getApplicationContext() != null ? value.getApplicationContext() : value;
    }

    public static Context getContext() {
        return context;
    }

    public static Context getApplicationContext() {
        return context;
    }
}
