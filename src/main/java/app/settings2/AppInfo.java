package app.settings2;

import android.content.Context;

/**
 * Facts about the host app sent with the SDK's requests.
 */
public abstract class AppInfo {
    /** The app's package name (its bundle id), or null without a context. */
    public static String getBundleId(Context context) {
        return context == null ? null : context.getPackageName();
    }
}
