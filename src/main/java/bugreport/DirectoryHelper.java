package bugreport;

import java.io.File;
import java.io.FileFilter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Path rules of the crashes cache: the crashes directory under the SDK's base directory, one
 * child directory per session, and the starter file that marks a session directory as complete.
 */
public final class DirectoryHelper {

    public static final String CRASHES_DIR_NAME = "crashes";
    public static final String STARTER_FILE_SUFFIX = "-starter";

    public final int kind;

    public DirectoryHelper(int kind, int unused) {
        this.kind = kind;
    }

    /**
     * The crashes directory under the given base directory. The path is built, not created.
     */
    public final File getCrashesDir(File baseDir) {
        Intrinsics.checkNotNullParameter(baseDir, "baseDir");
        return new File(baseDir, CRASHES_DIR_NAME);
    }

    /**
     * The session directory named name inside the crashes directory under baseDir.
     */
    public final File resolveChild(File baseDir, String name) {
        Intrinsics.checkNotNullParameter(baseDir, "baseDir");
        Intrinsics.checkNotNullParameter(name, "name");
        return new File(getCrashesDir(baseDir), name);
    }

    /**
     * The starter file of a session directory, or null when the directory holds none (or cannot
     * be listed).
     */
    public final File getStarterFile(File sessionDir) {
        Intrinsics.checkNotNullParameter(sessionDir, "sessionDir");
        File[] starters = sessionDir.listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                return file.isFile() && file.getName().endsWith(STARTER_FILE_SUFFIX);
            }
        });
        if (starters == null || starters.length == 0) {
            return null;
        }
        return starters[0];
    }
}
