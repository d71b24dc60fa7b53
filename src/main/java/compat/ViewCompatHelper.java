package compat;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

/**
 * Gives a tappable card the theme's ripple as its foreground, so a touch shows over the card's
 * own content. View foregrounds exist from API 23; callers check the version first.
 */
public final class ViewCompatHelper {

    private ViewCompatHelper() {
    }

    public static void applyForeground(View view) {
        Context context = view.getContext();
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
        view.setForeground(context.getDrawable(outValue.resourceId));
    }
}
