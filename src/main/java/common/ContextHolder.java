package common;

import android.content.Context;

import app.settings2.AppContextHolder;

/**
 * The application context for SDK views built away from an activity's own context: the one
 * AppContextHolder keeps, so both names give the same context.
 */
public final class ContextHolder {
    private ContextHolder() {
    }

    public static Context getContext() {
        return AppContextHolder.getContext();
    }
}
