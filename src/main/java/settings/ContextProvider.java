package settings;

import android.content.Context;

import app.settings2.InstabugSdk;

/**
 * Where settings code gets the application context: the one the SDK was started with, or null
 * before it was started.
 */
public final class ContextProvider {
    private ContextProvider() {
    }

    public static Context getContext() {
        return InstabugSdk.getContext();
    }
}
