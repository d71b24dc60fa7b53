package app.cache;

import android.content.Context;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The SDK's registry of in-memory caches, each under its id, and the directory of its cached files.
 */
public final class CacheManager {
    public static final ConcurrentHashMap<String, CacheEntry> caches = new ConcurrentHashMap<>();
    private static CacheManager instance;

    private CacheManager() {
    }

    public static synchronized CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    /** The cache with that id, or null when none was added under it. */
    public CacheEntry getCache(String id) {
        return id == null ? null : caches.get(id);
    }

    /** Adds the cache under its id, keeping one already there. Returns the cache now held. */
    public CacheEntry addCache(CacheEntry cache) {
        CacheEntry previous = caches.putIfAbsent(cache.id, cache);
        return previous != null ? previous : cache;
    }

    /** Drops the cache with that id from the registry; the cache itself keeps its values. */
    public void removeCache(String id) {
        if (id != null) {
            caches.remove(id);
        }
    }

    /** Empties the cache's values; it stays usable. */
    public static void evict(CacheEntry cache) {
        if (cache != null) {
            cache.clear();
        }
    }

    /** The directory of the SDK's cached files, "instabug" under the app's cache directory; made when missing. */
    public static File getCacheDirectory(Context context) {
        File directory = new File(context.getCacheDir(), "instabug");
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return directory;
    }

    /** The id of the SDK's default in-memory cache. */
    public static final String DEFAULT_IN_MEMORY_CACHE_KEY = "DEFAULT_IN_MEMORY_CACHE_KEY";

    /** Makes sure the SDK's default in-memory cache is registered before anything is stored. */
    public void prepare() {
        addCache(new CacheEntry(DEFAULT_IN_MEMORY_CACHE_KEY));
    }
}
