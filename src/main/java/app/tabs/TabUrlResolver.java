package app.tabs;

import android.content.Context;

import java.io.File;

/**
 * Moves a file produced elsewhere (such as the zipped attachments of a report) into a report's
 * directory and gives back the path it ends up under.
 */
public final class TabUrlResolver {
    private TabUrlResolver() {
    }

    /**
     * Moves the file at sourcePath into targetDirPath (which ends with a separator), keeping its
     * name. Returns the new path, or null when there is no source file or the move fails.
     */
    public static String resolve(Context context, String sourcePath, String targetDirPath) {
        if (sourcePath == null || targetDirPath == null) {
            return null;
        }
        File source = new File(sourcePath);
        if (!source.exists()) {
            return null;
        }
        File targetDir = new File(targetDirPath);
        if (!targetDir.exists()) {
            targetDir.mkdirs();
        }
        File target = new File(targetDir, source.getName());
        if (target.getAbsolutePath().equals(source.getAbsolutePath())) {
            return target.getPath();
        }
        return source.renameTo(target) ? target.getPath() : null;
    }
}
