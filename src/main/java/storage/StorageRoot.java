package storage;

import java.io.File;

/**
 * The root directory of a feature's stored files.
 */
public final class StorageRoot {
    public final File directory;

    public StorageRoot(File directory) {
        this.directory = directory;
    }
}
