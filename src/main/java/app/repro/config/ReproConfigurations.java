package app.repro.config;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

import kotlin.reflect.KProperty;

import app.delegates.PreferenceDelegate;

import app.preferences.Preferences;

import crash.CrashFlags;

import app.attrs.AttributeFlags;

import com.bumptech.glide.d_2;

public final class ReproConfigurations implements ReproConfigurationsProvider {

    /**
     * Index 0 is the property handle for the screenshot preference; ReproConfigurationsHandler
     * writes through the same entry.
     */
    public static final KProperty[] delegatedProperties = {new MutablePropertyReference1Impl(ReproConfigurations.class, "isReproScreenshotsAvailable", "isReproScreenshotsAvailable()Z", 0)};
    public final PreferenceDelegate reproScreenshotsAvailable = Preferences.createPreference(CrashFlags.rsaAvailability);
    /**
     * Repro starts available but not active until setReproEnabled(true) is called.
     */
    public boolean enabled = true;
    public boolean reproEnabled;

    @Override
    public final void setReproEnabled(boolean value) {
        this.reproEnabled = value;
    }

    @Override
    public final void setEnabled(boolean value) {
        this.enabled = value;
    }

    @Override
    public final boolean isReproActive() {
        // Does not check enabled. It needs reproEnabled and the stored screenshot flag in addition
        // to the feature and support checks.
        return this.reproEnabled
                && ((Boolean) this.reproScreenshotsAvailable.get(this, delegatedProperties[0])).booleanValue() && d_2.G("REPRO_STEPS") && AttributeFlags.isSupported();
    }

    @Override
    public final boolean isReproAvailable() {
        return this.enabled && d_2.G("REPRO_STEPS") && AttributeFlags.isSupported();
    }

    @Override
    public final int getSupportLevel() {
        return 2;
    }

    /** The repro mode of each report type (report type -> mode), as the SDK builder set them. */
    public java.util.Map<Integer, Integer> modes = new java.util.HashMap<>();

    /** Whether reports carry the user's steps: repro turned on and available. */
    public final boolean isUserStepsEnabled() {
        return this.reproEnabled && isReproAvailable();
    }

    /** Whether reports carry the visual steps (screenshots): repro active, see isReproActive. */
    public final boolean isVisualStepsEnabled() {
        return isReproActive();
    }
}
