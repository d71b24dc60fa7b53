package locator;

import android.content.Context;

import app.store.SessionProvider;

/**
 * Where the SDK's feature code (feature requests, crashes) gets what it shares with the core: the
 * one locator instance and the application context.
 */
public final class ServiceLocator {
    private static ServiceLocator instance;

    private ServiceLocator() {
    }

    public static synchronized ServiceLocator getInstance() {
        if (instance == null) {
            instance = new ServiceLocator();
        }
        return instance;
    }

    /** The application the SDK was started with, or null before it started. */
    public static Context getContext() {
        return SessionProvider.getContext();
    }
}
