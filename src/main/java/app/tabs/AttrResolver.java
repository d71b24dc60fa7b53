package app.tabs;

import android.content.Context;
import android.util.TypedValue;

/**
 * Reads colours that the SDK's screens take from the theme's attributes.
 */
public final class AttrResolver {
    private AttrResolver() {
    }

    /**
     * The colour the theme gives attr: a colour value as it is, or the colour resource it points
     * at. 0 (transparent) when the theme does not set attr.
     */
    public static int resolveColor(int attr, Context context) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return 0;
        }
        if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        if (value.resourceId != 0) {
            return context.getColor(value.resourceId);
        }
        return value.data;
    }

    /** The same as resolveColor, with the arguments the other way round. */
    public static int getColor(Context context, int attr) {
        return resolveColor(attr, context);
    }
}
