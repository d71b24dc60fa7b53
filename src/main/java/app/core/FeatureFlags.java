package app.core;

import app.repro.DirectoryProvider;
import repro.ReproLocator;

/**
 * Where the SDK keeps feature files: provider() is the repro screenshots directory.
 */
public final class FeatureFlags {
    private FeatureFlags() {
    }

    public static DirectoryProvider provider() {
        return ReproLocator.getReproDirectory();
    }
}
