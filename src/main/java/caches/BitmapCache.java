package caches;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Decoded bitmaps kept in memory by key while an SDK screen is in use; emptied when the last
 * user of the SDK's image loading lets go.
 */
public final class BitmapCache {
    public static final Map entries = new ConcurrentHashMap();

    private BitmapCache() {
    }
}
