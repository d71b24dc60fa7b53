package downloads;

import java.util.concurrent.ConcurrentHashMap;

import ibg.state.Attachment;

/**
 * The downloaded assets kept in memory, by asset name.
 */
public final class AssetCache {
    private final ConcurrentHashMap assets = new ConcurrentHashMap();

    public final void put(String name, Attachment asset) {
        assets.put(name, asset);
    }
}
