package lrucache;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import files.ProgressViewHolder;

/**
 * The file system an LRU disk cache keeps its files in (the device's own, under the cache
 * directory).
 */
public class CacheFileSystem {
    public boolean exists(ProgressViewHolder path) {
        return path.file.exists();
    }

    /** Creates the file (and its parent directories), empty; the returned sink is to be closed. */
    public Closeable create(ProgressViewHolder path) {
        File parent = path.file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try {
            return new FileOutputStream(path.file);
        } catch (IOException e) {
            throw new IllegalStateException("cannot create " + path, e);
        }
    }

    public void delete(ProgressViewHolder path) {
        path.file.delete();
    }

    /** Moves source over target, replacing it. */
    public void atomicMove(ProgressViewHolder source, ProgressViewHolder target) {
        target.file.delete();
        if (!source.file.renameTo(target.file)) {
            throw new IllegalStateException("cannot move " + source + " to " + target);
        }
    }

    public long size(ProgressViewHolder path) {
        return path.file.length();
    }
}
