package cache;

import java.util.HashMap;
import java.util.Map;

/**
 * A named cache kept in memory for the life of the process.
 */
public final class MemoryCache {
    public final String id;
    private final Map<String, Object> values = new HashMap<>();

    public MemoryCache(String id) {
        this.id = id;
    }

    public synchronized Object get(String key) {
        return values.get(key);
    }

    public synchronized void put(String key, Object value) {
        values.put(key, value);
    }

    /** Drops key's value; true when there was one. */
    public synchronized boolean delete(String key) {
        return values.remove(key) != null;
    }
}
