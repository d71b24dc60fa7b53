// Stands for kotlin.jvm.internal.Intrinsics.areEqual (Kotlin's null-safe ==, called from Java).
package util;

import kotlin.jvm.internal.Intrinsics;

/**
 * Null-safe object comparison.
 */
public final class ObjectUtils {
    private ObjectUtils() {
    }

    /** True when both are null, or when first equals second. */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
