package app.settings2;

import android.content.Context;

/** The SDK's settings as its core reads them; the application context comes from InstabugSdk. */
public final class SdkSettings {
    private SdkSettings() {
    }

    /** The application context the SDK was started with, or null before it started. */
    public static Context getContext() {
        return InstabugSdk.getContext();
    }
}
