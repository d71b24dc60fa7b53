package app.core3;

import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Colours the content of a view tree: texts get the colour as their text colour, images are tinted
 * with it. Used for the "powered by" container of the SDK's screens.
 */
public final class ViewColorUtils {
    private ViewColorUtils() {
    }

    public static void applyColor(View view, int color) {
        if (view == null) {
            return;
        }
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(color);
        } else if (view instanceof ImageView) {
            ((ImageView) view).setColorFilter(color, PorterDuff.Mode.SRC_IN);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyColor(group.getChildAt(i), color);
            }
        }
    }
}
