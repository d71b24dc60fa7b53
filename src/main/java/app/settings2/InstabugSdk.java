package app.settings2;

import android.app.Application;
import android.content.Context;

import java.util.Locale;

import app.bugreport.PauseAction;
import app.handler.DiagnosticsDatabase;
import app.update.AppUpdateLauncher;
import app.util2.DisableAction;

/**
 * Static entry point that holds the lazily created singleton and the application context.
 */
public final class InstabugSdk {
    public static volatile InstabugSdk instance;
    public static Context context;
    public final AuthenticateUserContinuation core;

    public InstabugSdk(AuthenticateUserContinuation core) {
        this.core = core;
    }

    /**
     * An explicitly set context wins. Otherwise the launcher's application is used, and null is
     * returned when neither exists.
     */
    public static Context getContext() {
        Context current = context;
        if (current != null) {
            return current;
        }
        AppUpdateLauncher launcher = AppUpdateLauncher.instance;
        if (launcher != null) {
            return (Application) launcher.application;
        }
        return null;
    }

    /**
     * Built means an instance exists and the state has left both NOT_BUILT and BUILDING.
     */
    public static boolean isBuilt() {
        return instance != null && DirectoryCallbacks.getInstance().state != ContinuationTask.NOT_BUILT
                && DirectoryCallbacks.getInstance().state != ContinuationTask.BUILDING;
    }

    public static boolean isEnabled() {
        if (!isBuilt()) {
            return false;
        }
        // Enabled requires the SDK to be built, the INSTABUG feature to be available, and its
        // state to be ENABLED.
        return SessionManager.getInstance().isFeatureAvailable("INSTABUG")
                && SessionManager.getInstance().getFeatureState("INSTABUG") == SdkState.ENABLED;
    }

    public static InstabugSdk getInstance() {
        AppUpdateLauncher launcher = AppUpdateLauncher.instance;

        // Stays null until the launcher instance exists. After that, the first call creates the
        // instance from the launcher's application.
        if (instance == null && launcher != null) {
            instance = new InstabugSdk(AuthenticateUserContinuation.getInstance((Application) launcher.application));
        }
        return instance;
    }

    public static synchronized void disable() {
        com.bumptech.glide.c_2.h(new DisableAction(27), "Instabug.disable");
    }

    public static void pause() {
        com.bumptech.glide.c_2.h(new PauseAction(28), "Instabug.pauseSdk");
    }

    public static ColorTheme getTheme() {
        return (ColorTheme) com.bumptech.glide.c_2.g(new DiagnosticsDatabase(28), ColorTheme.InstabugColorThemeLight, "Instabug.getTheme");
    }

    public static Locale getLocale(Context context) {
        return (Locale) com.bumptech.glide.c_2.g(new com.instabug.chat.b_2(context), Locale.getDefault(), "Instabug.getLocale");
    }
}
