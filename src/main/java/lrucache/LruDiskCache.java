package lrucache;

import app.dispatch5.DispatchHelper;

/**
 * An LRU disk cache of entries with two files each (valueCount 2), counting the bytes it holds.
 * Editors (DispatchHelper in its LRU editor role: source is the entry, target the written flags)
 * write the dirty files; completeEdit commits them over the clean files or deletes them.
 */
public final class LruDiskCache {
    public final CacheFileSystem fileSystem;
    public final int valueCount = 2;
    public long size;

    public LruDiskCache(CacheFileSystem fileSystem) {
        this.fileSystem = fileSystem;
    }

    /**
     * Ends editor's edit: on success each written dirty file replaces the clean one (a first commit
     * needs both written, else it is aborted); otherwise the dirty files are deleted. The entry is
     * free for a new editor afterwards.
     */
    public static void completeEdit(LruDiskCache cache, DispatchHelper editor, boolean success) {
        synchronized (cache) {
            LruEntry entry = (LruEntry) editor.source;
            if (entry.currentEditor != editor) {
                throw new IllegalStateException("the editor does not own the entry");
            }
            boolean[] written = (boolean[]) editor.target;
            if (success && !entry.readable) {
                for (int i = 0; i < cache.valueCount; i++) {
                    if (!written[i] || !cache.fileSystem.exists(entry.dirtyFiles.get(i))) {
                        success = false;
                        break;
                    }
                }
            }
            for (int i = 0; i < cache.valueCount; i++) {
                if (success && written[i]) {
                    cache.fileSystem.atomicMove(entry.dirtyFiles.get(i), entry.cleanFiles.get(i));
                    long newLength = cache.fileSystem.size(entry.cleanFiles.get(i));
                    cache.size += newLength - entry.lengths[i];
                    entry.lengths[i] = newLength;
                } else if (cache.fileSystem.exists(entry.dirtyFiles.get(i))) {
                    cache.fileSystem.delete(entry.dirtyFiles.get(i));
                }
            }
            entry.currentEditor = null;
            if (success) {
                entry.readable = true;
            }
        }
    }
}
