package app.settings2;

import android.content.Context;

import app.store.SdkSettings;

/**
 * The built SDK: its state manager, set when the builder runs (instance stays null before that).
 * Its static queries read the SDK's life-cycle state and settings.
 */
public final class SdkCore {
    public static volatile SdkCore instance;

    public final SdkStateManager stateManager;

    public SdkCore(SdkStateManager stateManager) {
        this.stateManager = stateManager;
    }

    /** Whether the builder has finished (the SDK is enabled or disabled). */
    public static boolean isBuilt() {
        SdkState state = SdkStateHolder.getInstance().getState();
        return state == SdkState.ENABLED || state == SdkState.DISABLED;
    }

    public static boolean isEnabled() {
        return SdkStateHolder.getInstance().getState() == SdkState.ENABLED;
    }

    /** The application context the SDK was built with, or null before the build. */
    public static Context getContext() {
        SdkCore core = instance;
        return core == null || core.stateManager == null ? null : core.stateManager.getContext();
    }

    /** The colour theme of the SDK's screens. */
    public static ColorTheme getTheme() {
        return SdkSettings.getInstance().colorTheme;
    }
}
