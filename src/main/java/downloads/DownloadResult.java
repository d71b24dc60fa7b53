package downloads;

import java.io.File;

/** The outcome of downloading an attachment: the local file it was saved to. */
public class DownloadResult {
    public File file;

    public DownloadResult(File file) {
        this.file = file;
    }
}
