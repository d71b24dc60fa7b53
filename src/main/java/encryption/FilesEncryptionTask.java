package encryption;

import java.io.File;
import java.util.ArrayList;

import attachments.AttachmentFiles;
import attachments.FileEncryptor;
import functions.Action;

/**
 * A pass over an attachments directory, run on the "Files-Encryption" executor. Mode 0 decrypts
 * every encrypted file first (for zipping); mode 1 only lists them (callers then encrypt the ones
 * still plain). Both return the directory's files.
 */
public final class FilesEncryptionTask implements Action {
    public final int mode;
    public final File directory;

    public FilesEncryptionTask(int mode, File directory) {
        this.mode = mode;
        this.directory = directory;
    }

    @Override
    public Object invoke() {
        ArrayList<File> files = AttachmentFiles.listFiles(directory);
        if (mode == 0) {
            for (File file : files) {
                if (FileEncryptor.isEncrypted(file.getPath())) {
                    FileEncryptor.decrypt(file.getPath());
                }
            }
        }
        return files;
    }
}
