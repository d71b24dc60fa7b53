/*
 * Static entry point that holds a lazily created singleton wrapping the core
 * AuthenticateUserContinuation, resolves an application context, reports whether the SDK is built
 * and enabled, and routes public calls through ApiChecker. getInstance and getContext both fall
 * back to the application held by AppUpdateLauncher.instance, so both return null while neither a
 * launcher nor a set context exists.
 */
package app.settings2;

import android.app.Application;
import android.content.Context;

import java.util.Locale;

import app.bugreport.PauseAction;
import app.store.SdkSettings;
import app.application.AppUpdateLauncher;
import app.util2.DisableAction;

public final class InstabugSdk {
    /**
     * Created by getInstance; isBuilt treats null as not built.
     */
    public static volatile InstabugSdk instance;
    public static Context context;
    public final AuthenticateUserContinuation core;

    public InstabugSdk(AuthenticateUserContinuation core) {
        this.core = core;
    }

    /**
     * An explicitly set context wins; otherwise the launcher's application is returned.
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

    public static boolean isBuilt() {
        // DISABLED still counts as built; only a missing instance, NOT_BUILT or BUILDING does not.
        return instance != null && SdkStateHolder.getInstance().state != SdkState.NOT_BUILT
                && SdkStateHolder.getInstance().state != SdkState.BUILDING;
    }

    public static boolean isEnabled() {
        if (!isBuilt()) {
            return false;
        }
        // Enabled additionally requires the INSTABUG feature to be available and in state ENABLED.
        return SessionManager.getInstance().isFeatureAvailable("INSTABUG")
                && SessionManager.getInstance().getFeatureState("INSTABUG") == FeatureState.ENABLED;
    }

    public static InstabugSdk getInstance() {
        AppUpdateLauncher launcher = AppUpdateLauncher.instance;

        if (instance == null && launcher != null) {
            instance = new InstabugSdk(AuthenticateUserContinuation.getInstance((Application) launcher.application));
        }
        return instance;
    }

    public static synchronized void disable() {
        // Only hands the action to ApiChecker's executor together with the public API name.
        ApiChecker.runInExecutor(new DisableAction(27), "Instabug.disable");
    }

    public static void pause() {
        ApiChecker.runInExecutor(new PauseAction(28), "Instabug.pauseSdk");
    }

    public static ColorTheme getTheme() {
        // ApiChecker.get receives the setting reader, a default and the API name; the defaults
        // here are the light theme and, below, the device locale.
        return (ColorTheme) ApiChecker.get(() -> SdkSettings.getInstance().colorTheme, ColorTheme.InstabugColorThemeLight, "Instabug.getTheme");
    }

    public static Locale getLocale(Context context) {
        return (Locale) ApiChecker.get(() -> SdkSettings.getInstance().locale, Locale.getDefault(), "Instabug.getLocale");
    }
}
