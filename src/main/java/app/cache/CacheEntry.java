package app.cache;

import java.util.concurrent.ConcurrentHashMap;

/**
 * One of the SDK's in-memory caches, known to CacheManager by its id ("assets_memory_cache"...).
 */
public final class CacheEntry {
    public final String id;
    public final ConcurrentHashMap<Object, Object> values = new ConcurrentHashMap<>();

    public CacheEntry(String id) {
        this.id = id;
    }

    public Object get(Object key) {
        return key == null ? null : values.get(key);
    }

    /** Stores the value under the key; a null key or value is not stored. */
    public void put(Object key, Object value) {
        if (key != null && value != null) {
            values.put(key, value);
        }
    }

    /** Removes the value under the key; returns it, or null when there was none. */
    public Object delete(Object key) {
        return key == null ? null : values.remove(key);
    }

    /** Drops every value the cache holds. */
    public void clear() {
        values.clear();
    }
}
