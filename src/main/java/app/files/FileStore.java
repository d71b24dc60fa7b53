package app.files;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;

import app.settings2.AppContextHolder;
import attachments.FileEncryptor;
import tracking.Tracker;

/**
 * The files the SDK keeps on disk (under the app's cache directory, where the crash and ANR
 * reports live), looked up by a query, and whether a file is already held by the store in its
 * stored (encrypted) form.
 */
public final class FileStore {
    private FileStore() {
    }

    /**
     * The SDK's files whose name starts with the query's name part. A query reads
     * "files:<name prefix>:", e.g. "files:anr_state:" finds every "anr_state_<time>.txt" in any
     * report directory. Empty when no SDK context is set or nothing matches.
     */
    public static ArrayList<File> findFiles(String query) {
        ArrayList<File> found = new ArrayList<>();
        Context context = AppContextHolder.getContext();
        if (context == null || query == null) {
            return found;
        }
        String prefix = query;
        if (prefix.startsWith("files:")) {
            prefix = prefix.substring("files:".length());
        }
        if (prefix.endsWith(":")) {
            prefix = prefix.substring(0, prefix.length() - 1);
        }
        collect(Tracker.getCacheDirectory(context), prefix, found);
        return found;
    }

    /**
     * Whether the file at path is already held by the store, i.e. kept in its encrypted form;
     * files that are not yet get encrypted by the caller.
     */
    public static boolean isTracked(String path) {
        return path != null && FileEncryptor.isEncrypted(path);
    }

    private static void collect(File directory, String prefix, ArrayList<File> found) {
        File[] children = directory == null ? null : directory.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, prefix, found);
            } else if (child.getName().startsWith(prefix)) {
                found.add(child);
            }
        }
    }
}
