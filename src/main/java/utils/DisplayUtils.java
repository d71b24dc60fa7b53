package utils;

import android.content.Context;

/**
 * Conversions between density-independent pixels and screen pixels.
 */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    /** dp in screen pixels for context's display, rounded to the nearest pixel. */
    public static int dpToPx(int dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
