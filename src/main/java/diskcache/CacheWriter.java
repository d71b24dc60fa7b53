package diskcache;

import java.io.File;

/**
 * Writes one cache entry's data into the file the cache hands it; false means nothing usable was
 * written and the entry is dropped.
 */
public interface CacheWriter {
    boolean write(File file);
}
