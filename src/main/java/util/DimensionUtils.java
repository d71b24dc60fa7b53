package util;

import android.content.Context;
import android.view.View;

/**
 * Vertical offsets of the bottom-navigation bubble parts, in pixels. Negative values move a view up.
 */
public final class DimensionUtils {
    /** The resting lift of a selected item's parts: 4 dp up. */
    private static final float BASE_OFFSET_DP = -4.0f;

    private DimensionUtils() {
    }

    public static float getBaseDimension(Context context) {
        return BASE_OFFSET_DP * context.getResources().getDisplayMetrics().density;
    }

    /**
     * The highest point of the move (before settling back to the base offset): the view rises by a
     * third of its own height above the base offset.
     */
    public static float getViewDimension(View view, Context context) {
        return getBaseDimension(context) - view.getHeight() / 3.0f;
    }
}
