package files;

import android.content.Context;

import java.io.File;

/**
 * Firebase Crashlytics' file store under the name the crash marker files use; the marker files
 * live in its common files directory.
 */
public class FileStore extends com.google.firebase.crashlytics.internal.persistence.FileStore {
    public FileStore(Context context) {
        super(context);
    }

    /** The store's common files directory, where the marker files are created. */
    public File getDirectory() {
        return getCommonFile("");
    }
}
