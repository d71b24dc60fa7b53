package diskcache;

import java.io.File;

import app.dispatch5.DispatchHelper;

/**
 * A size-counted disk cache of entries with valueCount files each, kept in directory. Editors
 * (DispatchHelper in its editor role: source is the entry, target its written flags) write the
 * entry's files, and completeEdit commits (renames them over the committed files) or aborts
 * (deletes them).
 */
public final class DiskCache {
    public final File directory;
    public final int valueCount;
    public long size;

    public DiskCache(File directory, int valueCount) {
        this.directory = directory;
        this.valueCount = valueCount;
    }

    /**
     * Ends editor's edit. A first commit of an entry needs every value written; if one is missing
     * the edit is aborted instead. The entry is free for a new editor afterwards.
     */
    public static void completeEdit(DiskCache cache, DispatchHelper editor, boolean success) {
        synchronized (cache) {
            CacheEntry entry = (CacheEntry) editor.source;
            if (entry.currentEditor != editor) {
                throw new IllegalStateException();
            }
            boolean[] written = (boolean[]) editor.target;
            if (success && !entry.readable) {
                for (int i = 0; i < cache.valueCount; i++) {
                    if (!written[i] || !entry.files[i].exists()) {
                        success = false;
                        break;
                    }
                }
            }
            for (int i = 0; i < cache.valueCount; i++) {
                File dirty = entry.files[i];
                if (success) {
                    if (dirty.exists()) {
                        File clean = entry.cleanFiles[i];
                        dirty.renameTo(clean);
                        long newLength = clean.length();
                        cache.size += newLength - entry.lengths[i];
                        entry.lengths[i] = newLength;
                    }
                } else if (dirty.exists()) {
                    dirty.delete();
                }
            }
            entry.currentEditor = null;
            if (success) {
                entry.readable = true;
            }
        }
    }
}
