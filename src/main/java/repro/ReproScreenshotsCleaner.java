package repro;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The repro screenshots of past sessions: one directory per session under root. The directory of
 * the running session (currentDirName) is kept out of cleaning unless asked for.
 */
public final class ReproScreenshotsCleaner {
    public final File root;
    public volatile String currentDirName;

    public ReproScreenshotsCleaner(File root) {
        this.root = root;
    }

    /** The sessions' directories; the running session's only when includeCurrent is true. */
    public List listDirectories(boolean includeCurrent) {
        ArrayList<File> dirs = new ArrayList<>();
        File[] children = root == null ? null : root.listFiles();
        if (children == null) {
            return dirs;
        }
        for (File child : children) {
            if (!child.isDirectory()) {
                continue;
            }
            if (!includeCurrent && child.getName().equals(currentDirName)) {
                continue;
            }
            dirs.add(child);
        }
        return dirs;
    }
}
