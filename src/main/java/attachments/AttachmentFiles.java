package attachments;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.zip.ZipOutputStream;

/**
 * The files of an attachments directory, and copying one of them into an open zip entry.
 */
public final class AttachmentFiles {
    private AttachmentFiles() {
    }

    /** The plain files directly in the directory; empty when it is null or cannot be listed. */
    public static ArrayList<File> listFiles(File directory) {
        ArrayList<File> files = new ArrayList<>();
        if (directory == null) {
            return files;
        }
        File[] children = directory.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isFile()) {
                    files.add(child);
                }
            }
        }
        return files;
    }

    /** Writes the file's bytes to the zip's current entry; the entry is left open. */
    public static void writeToZip(File file, ZipOutputStream output) throws IOException {
        byte[] buffer = new byte[8192];
        try (InputStream input = new FileInputStream(file)) {
            int read;
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
        }
    }
}
