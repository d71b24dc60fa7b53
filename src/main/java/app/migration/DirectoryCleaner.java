package app.migration;

import java.io.File;

import app.crashes2.CrashTarget;
import kotlin.io.FilesKt;

/**
 * Removes a crash feature's directory of the current session, with everything in it.
 */
public final class DirectoryCleaner {
    private DirectoryCleaner() {
    }

    public static void clean(CrashTarget target) {
        File dir = target.getDirectory();
        if (dir != null && dir.exists()) {
            FilesKt.deleteRecursively(dir);
        }
    }
}
