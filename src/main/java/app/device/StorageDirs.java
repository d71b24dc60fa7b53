package app.device;

import android.os.Build;

import java.io.File;

import app.density.StoreViewHolder;

/**
 * Static checks on the device and on pointer input.
 */
public final class StorageDirs {
    private static final String[] SU_PATHS = {
            "/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su",
            "/data/local/bin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su"};

    private StorageDirs() {
    }

    /**
     * A build signed with test keys, or an su binary (or the Superuser app) in one of the usual
     * places, counts as rooted.
     */
    public static boolean isRooted() {
        String tags = Build.TAGS;
        if (tags != null && tags.contains("test-keys")) {
            return true;
        }
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    /** True when the pointer went down with this change: pressed now and not before. */
    public static boolean isPointerDown(StoreViewHolder event) {
        return !event.previousPressed && event.pressed;
    }
}
