/*
 * Static helpers for trace files in one directory, each named by a millisecond timestamp with a
 * .txt suffix. One creates a file, one deletes the first file in sorted order, and one parses a
 * file name back to its timestamp. None of them keeps state, and each handles a null argument:
 * null is returned, nothing happens, or -1 is returned.
 */
package app.core3;

import com.instabug.library.util.TimeUtils;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public abstract class TraceFiles {

    public static final File createTraceFile(File directory) {
        try {
            if (directory != null) {
                String absolutePath = directory.getAbsolutePath();
                File newFile = new File(absolutePath + "/" + TimeUtils.currentTimeMillis() + ".txt");
                // An existing file with the same name is returned as it is. If createNewFile
                // reports failure, the caller gets null rather than an exception.
                if (newFile.exists() || newFile.createNewFile()) {
                    return newFile;

                } else {
                    return null;
                }
            } else {
                return null;
            }
        } catch (Throwable thrown) {
            // Any Throwable, including an IOException from createNewFile, is rethrown unchanged
            // even though the method does not declare it.
            throw sneakyThrow(thrown);
        }
    }

    public static final void deleteOldestFile(File directory) {
        File[] fileArr;
        if (directory == null) {
            fileArr = null;
        } else {
            fileArr = directory.listFiles();
        }


        // listFiles returns null when the path is not a readable directory. In that case, or when
        // the directory is empty, nothing is deleted.
        if (fileArr != null && (fileArr.length == 0 ? 1 : 0) == 0) {
            File[] object = Arrays.copyOf(fileArr, fileArr.length);

            ArrayList<File> filesList = kotlin.collections.CollectionsKt.arrayListOf(object);
            // File order compares path strings. When the timestamp names have the same number of
            // digits, that order matches numeric order, so index 0 is the oldest file.
            kotlin.collections.CollectionsKt.sort(filesList);

            filesList.get(0).delete();
        }
    }

    public static final long parseFileTimestamp(File file) {
        Long longOrNull = null;
        if (file != null) {
            try {
                String fileName = file.getName();
                if (kotlin.text.StringsKt.endsWith(fileName, ".txt", false)) {
                    fileName = kotlin.text.StringsKt.replace(fileName, ".txt", "", false);
                }

                // Example: "123.txt" becomes "123" and parses to 123. "abc.txt" fails to parse,
                // the exception is swallowed, and -1 is returned.
                longOrNull = Long.parseLong(fileName);
            } catch (Exception ignored) {
            }
        }

        return longOrNull == null ? -1L : longOrNull;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
