package files;

import java.io.File;

/**
 * A path in a cache's file system (the value files of an LRU disk cache entry).
 */
public final class ProgressViewHolder {
    public final File file;

    public ProgressViewHolder(File file) {
        this.file = file;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ProgressViewHolder && ((ProgressViewHolder) other).file.equals(file);
    }

    @Override
    public int hashCode() {
        return file.hashCode();
    }

    @Override
    public String toString() {
        return file.toString();
    }
}
