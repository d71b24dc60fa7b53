package diskops;

import android.net.Uri;

import java.io.File;

/**
 * Deletes the file a file: uri points to (a saved state file, for example). Callers lock on the
 * deleter while deleting.
 */
public final class UriDeleter {
    public final Uri uri;

    public UriDeleter(Uri uri) {
        this.uri = uri;
    }

    /** True when the file was deleted; a uri without a path or a missing file gives false. */
    public boolean delete() {
        String path = uri.getPath();
        if (path == null) {
            return false;
        }
        File file = new File(path);
        return file.exists() && file.delete();
    }
}
