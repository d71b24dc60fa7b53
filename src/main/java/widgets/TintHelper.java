package widgets;

import android.content.res.ColorStateList;
import android.widget.ImageView;

import androidx.core.widget.ImageViewCompat;

/**
 * Tints the image of an ImageView with one colour.
 */
public final class TintHelper {
    private TintHelper() {
    }

    /** Tints view's image with color, in every state. */
    public static void setTint(int color, ImageView view) {
        ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(color));
    }
}
