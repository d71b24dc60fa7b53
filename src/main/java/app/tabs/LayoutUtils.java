package app.tabs;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Screen size classes that the SDK's screens adapt their layout to.
 */
public final class LayoutUtils {
    private LayoutUtils() {
    }

    /** Tablets: the smallest screen side is at least 600 dp. */
    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /**
     * Compact screens: a small or normal screen held in landscape, or a small screen, where little
     * height is left above the keyboard.
     */
    public static boolean isCompactScreen(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        int size = configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        if (size == Configuration.SCREENLAYOUT_SIZE_SMALL) {
            return true;
        }
        return size == Configuration.SCREENLAYOUT_SIZE_NORMAL
                && configuration.orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
