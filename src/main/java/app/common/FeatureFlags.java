package app.common;

import repro.ReproLocator;

/**
 * The crash features' shared pieces: getReproManager is the repro screenshots directory every
 * feature shares.
 */
public final class FeatureFlags {
    private FeatureFlags() {
    }

    public static Object getReproManager() {
        return ReproLocator.getReproDirectory();
    }
}
