package files;

import java.io.File;

/**
 * Where a session directory keeps the process state snapshot saved for crash and ANR reports.
 */
public abstract class CrashFiles {
    /** The current snapshot: for example /s becomes /s/snapshot. */
    public static File getPrimaryFile(File sessionDirectory) {
        return new File(sessionDirectory.getAbsolutePath() + File.separator + "snapshot");
    }

    /** The snapshot kept from before the last one was written: /s becomes /s/snapshot-old. */
    public static File getFallbackFile(File sessionDirectory) {
        return new File(getPrimaryFile(sessionDirectory).getAbsolutePath() + "-old");
    }
}
