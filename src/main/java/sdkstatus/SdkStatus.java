package sdkstatus;

import app.settings2.InstabugSdk;

/**
 * Whether the SDK is active: built and enabled, so its features may do work.
 */
public final class SdkStatus {
    private SdkStatus() {
    }

    public static boolean isActive() {
        return InstabugSdk.isEnabled();
    }
}
