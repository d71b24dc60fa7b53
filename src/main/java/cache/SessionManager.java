package cache;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's named caches, by key. getCache hands back the cache as the caller's type.
 */
public final class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();

    private final Map<String, Object> caches = new HashMap<>();

    private SessionManager() {
    }

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    /** The cache registered under key, or null. */
    @SuppressWarnings("unchecked")
    public synchronized <T> T getCache(String key) {
        return (T) caches.get(key);
    }

    public synchronized void addCache(String key, Object cache) {
        caches.put(key, cache);
    }

    public synchronized void removeCache(String key) {
        caches.remove(key);
    }

    /** Empties the cache's values; it stays usable. */
    public static void evict(SessionCache cache) {
        if (cache != null) {
            cache.clear();
        }
    }
}
