package locator;

import android.content.Context;

import app.store.SessionProvider;

/**
 * Where the SDK's feature code (feature requests, crashes) gets what it shares with the core: the
 * one locator instance and the application context.
 */
public final class ServiceLocator {
    private static ServiceLocator instance;
    private static config.ConfigHandler configHandler;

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

    /** The handler told when the bug reporting configurations change, made on first use. */
    public static synchronized config.ConfigHandler getConfigHandler() {
        if (configHandler == null) {
            configHandler = new config.ConfigHandler();
        }
        return configHandler;
    }
}
