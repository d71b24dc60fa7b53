package activitycompat;

import android.app.Activity;
import android.content.Context;

import androidx.core.app.ActivityCompat;

/**
 * Asks the user for runtime permissions and remembers which ones the SDK has asked for (in the
 * "instabug_permissions" preferences), so a later check can tell "never asked" from "denied".
 */
public final class PermissionHelper {
    private static final String PREFERENCES = "instabug_permissions";

    private PermissionHelper() {
    }

    public static void markRequested(Activity activity, String permission) {
        activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putBoolean(permission, true).apply();
    }

    public static boolean wasRequested(Context context, String permission) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getBoolean(permission, false);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
