package diskcache;

import java.io.File;

/**
 * One key of a DiskCache: its value files (files: the ones an editor writes; cleanFiles: the
 * committed ones), their committed lengths, whether a committed value exists (readable) and the
 * editor writing it now, if any.
 */
public final class CacheEntry {
    public final String key;
    public final File[] files;
    public final File[] cleanFiles;
    public final long[] lengths;
    public boolean readable;
    public Object currentEditor;

    public CacheEntry(File directory, String key, int valueCount) {
        this.key = key;
        this.files = new File[valueCount];
        this.cleanFiles = new File[valueCount];
        this.lengths = new long[valueCount];
        for (int i = 0; i < valueCount; i++) {
            cleanFiles[i] = new File(directory, key + "." + i);
            files[i] = new File(directory, key + "." + i + ".tmp");
        }
    }
}
