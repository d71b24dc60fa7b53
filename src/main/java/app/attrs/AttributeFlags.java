package app.attrs;

import com.bumptech.glide.d_2;

/**
 * The gate that the crash module's own features (repro screenshots, fatal hangs) share: they work
 * only while crash reporting is on.
 */
public final class AttributeFlags {
    private AttributeFlags() {
    }

    public static boolean isSupported() {
        return d_2.isFeatureEnabled("CRASH_REPORTING");
    }
}
