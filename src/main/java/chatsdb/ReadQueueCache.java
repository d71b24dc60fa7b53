package chatsdb;

import app.cache.CacheEntry;
import app.cache.CacheManager;
import chats.ReadMessage;

/**
 * The read receipts waiting to be sent, kept in CacheManager's "read_queue_memory_cache_key"
 * cache under each message's id (a later receipt for the same message replaces the earlier one).
 */
public final class ReadQueueCache {
    public static final String CACHE_KEY = "read_queue_memory_cache_key";
    private static ReadQueueCache instance;

    private ReadQueueCache() {
    }

    public static synchronized ReadQueueCache getInstance() {
        if (instance == null) {
            instance = new ReadQueueCache();
        }
        return instance;
    }

    /** The queue's cache, made on first use. */
    public static CacheEntry getCache() {
        CacheManager manager = CacheManager.getInstance();
        CacheEntry cache = manager.getCache(CACHE_KEY);
        return cache != null ? cache : manager.addCache(new CacheEntry(CACHE_KEY));
    }

    /** Queues the receipt; one without a message id is not kept. */
    public static void add(ReadMessage message) {
        getCache().put(message.messageId, message);
    }
}
