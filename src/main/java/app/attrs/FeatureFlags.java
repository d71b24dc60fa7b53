package app.attrs;

import com.bumptech.glide.d_2;

/** The SDK-wide feature gate: the SDK's own diagnostics work only while the SDK feature is on. */
public final class FeatureFlags {
    private FeatureFlags() {
    }

    public static boolean isFeatureEnabled() {
        return d_2.isFeatureEnabled("INSTABUG");
    }
}
