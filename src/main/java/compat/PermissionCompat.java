package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Colour and permission look-ups that work on every API level the SDK supports.
 */
public final class PermissionCompat {
    private PermissionCompat() {
    }

    /** The colour of the resource colorRes in context's theme. */
    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /** PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1). */
    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
