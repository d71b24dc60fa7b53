package lrucache;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import files.ProgressViewHolder;

/**
 * One key of an LRU disk cache: its committed files (cleanFiles), the files an editor writes
 * (dirtyFiles), their lengths, whether a committed value exists and the editor writing now.
 */
public final class LruEntry {
    public final String key;
    public final List<ProgressViewHolder> cleanFiles = new ArrayList<>();
    public final List<ProgressViewHolder> dirtyFiles = new ArrayList<>();
    public final long[] lengths;
    public boolean readable;
    public Object currentEditor;

    public LruEntry(File directory, String key, int valueCount) {
        this.key = key;
        this.lengths = new long[valueCount];
        for (int i = 0; i < valueCount; i++) {
            cleanFiles.add(new ProgressViewHolder(new File(directory, key + "." + i)));
            dirtyFiles.add(new ProgressViewHolder(new File(directory, key + "." + i + ".tmp")));
        }
    }
}
