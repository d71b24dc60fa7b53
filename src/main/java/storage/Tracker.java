package storage;

import android.content.Context;

import java.io.File;

import app.disk.StorageUtils;

/**
 * The SDK's data on disk, as the maintenance tasks reach it: its directories and its preference
 * files (kept by app.disk.StorageUtils).
 */
public final class Tracker {
    private Tracker() {
    }

    /** The SDK's directory under the app's files directory. */
    public static File getFile(Context context) {
        return StorageUtils.getRootDirectory(context);
    }

    /** The SDK's directory under the app's cache directory, where it puts files that may be cleared. */
    public static File getBackupFile(Context context) {
        return new File(context.getCacheDir(), StorageUtils.ROOT_NAME);
    }

    /** Clears every value of the SDK's own preferences. */
    public static void reset() {
        StorageUtils.clear();
    }

    /** Clears and deletes the SDK's preference file of that name (e.g. non_fatal_state). */
    public static void remove(String name) {
        StorageUtils.delete(name);
    }
}
