package app.store;

import android.content.Context;

import java.util.Locale;

import app.application.AppUpdateLauncher;
import app.session.SessionStateTask;

/**
 * The SDK core's facade for its features: the current session, the application context and the
 * SDK's locale. Members are static; getInstance gives the one instance for callers that hold it.
 */
public final class SessionProvider {
    public static SessionProvider instance;

    private SessionProvider() {
    }

    public static synchronized SessionProvider getInstance() {
        if (instance == null) {
            instance = new SessionProvider();
        }
        return instance;
    }

    /** Whether a session is running: started and not yet stopped or ended. */
    public static boolean isSessionActive() {
        return SessionStateTask.getInstance().isSessionActive();
    }

    /** The application the SDK was started with, or null before it started. */
    public static Context getContext() {
        AppUpdateLauncher launcher = AppUpdateLauncher.instance;
        return launcher == null ? null : launcher.application;
    }

    /** The locale the SDK shows its screens in for that context. */
    public static Locale getLocale(Context context) {
        return com.bumptech.glide.d_2.q(context);
    }
}
