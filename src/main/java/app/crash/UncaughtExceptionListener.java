package app.crash;

import com.google.firebase.crashlytics.internal.settings.SettingsProvider;

/**
 * Handles an uncaught exception from a thread before the default handler gets it, with the crash
 * reporting settings in force.
 */
public interface UncaughtExceptionListener {
    void handleUncaughtException(SettingsProvider settings, Thread thread, Throwable error);
}
