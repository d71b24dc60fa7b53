package permission;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/** Permission checks of the scanner screens. */
public final class PermissionHelper {
    private PermissionHelper() {
    }

    /**
     * True when the system would show the permission prompt again with a rationale; false after
     * "don't ask again", when only the app's settings page can grant it.
     */
    public static boolean shouldShowRationale(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
