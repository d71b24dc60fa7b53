package modules;

import java.io.File;

import diskcache.CacheWriter;
import keys.CacheKey;

/**
 * A cache of files by key. getCachedFile gives the file stored under a key, or null when there is
 * none; handleResult stores what the writer writes under the key.
 */
public interface FileCache {
    File getCachedFile(CacheKey key);

    void handleResult(CacheKey key, CacheWriter writer);
}
