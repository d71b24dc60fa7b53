package app.files;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Lists the files of a directory.
 */
public final class DirectoryLister {
    private DirectoryLister() {
    }

    /** The files directly inside the directory; empty when it is missing or unreadable. */
    public static ArrayList<File> listFiles(File directory) {
        ArrayList<File> files = new ArrayList<>();
        File[] listed = directory == null ? null : directory.listFiles();
        if (listed != null) {
            Collections.addAll(files, listed);
        }
        return files;
    }
}
