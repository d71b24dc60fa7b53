package caches;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Drawables kept in memory by key while an SDK screen is in use; emptied together with
 * BitmapCache when the last user of the SDK's image loading lets go.
 */
public final class DrawableCache {
    public static final Map entries = new ConcurrentHashMap();

    private DrawableCache() {
    }
}
