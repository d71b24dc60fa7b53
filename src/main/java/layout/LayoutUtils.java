package layout;

import android.content.Context;
import android.view.View;

/**
 * Layout direction checks for the SDK's views.
 */
public final class LayoutUtils {
    private LayoutUtils() {
    }

    /** Whether context lays out right to left; false for a null context. */
    public static boolean isRtl(Context context) {
        return context != null
                && context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
