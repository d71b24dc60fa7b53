// Stands for com.google.android.exoplayer2.util.Util.areEqual (ExoPlayer's null-safe equality).
package media;

import com.google.android.exoplayer2.util.Util;

/**
 * Null-safe object comparison for the media code.
 */
public final class ObjectUtils {
    private ObjectUtils() {
    }

    /** True when both are null, or when first equals second. */
    public static boolean areEqual(Object first, Object second) {
        return Util.areEqual(first, second);
    }
}
