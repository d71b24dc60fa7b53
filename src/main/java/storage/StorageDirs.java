package storage;

import android.content.Context;

import java.io.File;

import app.disk.StorageUtils;

/**
 * The directory of report attachments: "attachments" under the SDK's root directory.
 */
public final class StorageDirs {
    private StorageDirs() {
    }

    /** The attachments directory, made when missing; null without a context. */
    public static File getAttachmentDir(Context context) {
        if (context == null) {
            return null;
        }
        File directory = new File(StorageUtils.getRootDirectory(context), "attachments");
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return directory;
    }

    /** The path of the attachments directory. */
    public static String getAttachmentsPath(Context context) {
        File directory = getAttachmentDir(context);
        return directory == null ? null : directory.getPath();
    }

    /** Deletes the directory and everything under it; true when it is gone. */
    public static boolean deleteDir(File directory) {
        File[] children = directory.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    deleteDir(child);
                } else {
                    child.delete();
                }
            }
        }
        return directory.delete() || !directory.exists();
    }

    /** Whether a user attribute may be stored (see app.storage.StorageDirs.isValid). */
    public static boolean isAllowed(String key, String value) {
        return app.storage.StorageDirs.isValid(key, value);
    }
}
