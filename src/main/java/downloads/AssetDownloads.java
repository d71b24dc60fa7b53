package downloads;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Shared state of the asset downloads: the requests still in progress by asset name, and the cache
 * that finished downloads go into.
 */
public final class AssetDownloads {
    public static final ConcurrentHashMap pendingRequests = new ConcurrentHashMap();
    private static final AssetCache cache = new AssetCache();

    private AssetDownloads() {
    }

    public static AssetCache getCache() {
        return cache;
    }
}
