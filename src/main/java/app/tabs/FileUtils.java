package app.tabs;

import java.io.File;

/** File helpers for the SDK's stored files. */
public final class FileUtils {
    private FileUtils() {
    }

    /**
     * Whether the path names a plain file that may be removed: it exists and is not a directory.
     * Directories are left to deleteRecursively.
     */
    public static boolean isDeletable(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        return file.exists() && file.isFile();
    }

    /** Deletes everything inside the directory, keeping the directory itself. */
    public static void deleteContents(File directory) {
        File[] children = directory == null ? null : directory.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteRecursively(child);
        }
    }

    /** Deletes the file, or the directory with all it holds. Returns whether it is gone. */
    public static boolean deleteRecursively(File file) {
        if (file == null) {
            return true;
        }
        if (file.isDirectory()) {
            deleteContents(file);
        }
        return file.delete() || !file.exists();
    }
}
