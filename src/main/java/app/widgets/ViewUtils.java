package app.widgets;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * View styling helpers of the SDK's screens.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    /**
     * Gives view a background of that colour. A shaped background (a GradientDrawable, as the
     * rounded answer rows have) keeps its shape and only takes the colour.
     */
    public static void setBackground(View view, int color) {
        Drawable background = view.getBackground();
        if (background instanceof GradientDrawable) {
            ((GradientDrawable) background.mutate()).setColor(color);
        } else if (background instanceof ColorDrawable) {
            ((ColorDrawable) background.mutate()).setColor(color);
        } else {
            view.setBackgroundColor(color);
        }
    }
}
