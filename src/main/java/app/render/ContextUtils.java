package app.render;

import android.content.Context;
import android.view.View;

/**
 * Layout facts read from a context.
 */
public final class ContextUtils {
    private ContextUtils() {
    }

    /** Whether the context lays its screens out right to left (Arabic, Hebrew...). */
    public static boolean isRtl(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
