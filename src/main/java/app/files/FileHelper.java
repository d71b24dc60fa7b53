package app.files;

import java.io.File;
import java.io.IOException;

/**
 * Paths and marker files of a crash feature inside a session's crash directory. Kind 24 is
 * background ANR detection: its files live in the session's "bg_anr" directory, and the baseline
 * marker ("<time>-bl") records when watching for ANRs in that session began.
 */
public final class FileHelper {
    public final int kind;
    public final int flags;

    public FileHelper(int kind, int flags) {
        this.kind = kind;
        this.flags = flags;
    }

    /** The feature's directory inside the session directory (not created here). */
    public File resolveDirectory(File sessionDir) {
        return new File(sessionDir, "bg_anr");
    }

    /**
     * Creates the session's baseline marker, with its directory, unless one exists; returns the
     * marker.
     */
    public File createBaseline(File sessionDir) throws IOException {
        File dir = resolveDirectory(sessionDir);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("couldn't create " + dir);
        }
        File[] existing = dir.listFiles((d, name) -> name.endsWith("-bl"));
        if (existing != null && existing.length > 0) {
            return existing[0];
        }
        File baseline = new File(dir, System.currentTimeMillis() + "-bl");
        baseline.createNewFile();
        return baseline;
    }
}
