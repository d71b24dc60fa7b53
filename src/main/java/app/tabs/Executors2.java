package app.tabs;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.d_2;

/**
 * SDK helpers that several parts share.
 */
public final class Executors2 {
    private Executors2() {
    }

    /**
     * Tints drawable with the SDK's primary colour (the colour of its buttons and icons).
     */
    public static void applyTint(Drawable drawable) {
        if (drawable == null) {
            return;
        }
        drawable.setColorFilter(d_2.v(), PorterDuff.Mode.SRC_IN);
    }

    /**
     * The user attributes held in the SDK's user attribute caches (memory first, then disk), or
     * null when neither cache exists.
     */
    public static java.util.HashMap getAttributes() {
        app.cache.CacheEntry memory = app.cache.CacheManager.getInstance().getCache("user_attributes_memory_cache");
        app.cache.CacheEntry disk = app.cache.CacheManager.getInstance().getCache("user_attributes_disk_cache");
        if (memory == null && disk == null) {
            return null;
        }
        java.util.HashMap attributes = new java.util.HashMap();
        if (disk != null) {
            attributes.putAll(disk.values);
        }
        if (memory != null) {
            attributes.putAll(memory.values);
        }
        return attributes;
    }
}
