package imaging;

import android.graphics.PorterDuff;
import android.widget.ImageView;

/**
 * Tints the icons of the annotation screen's tool bar.
 */
public final class ImageColors {
    private ImageColors() {
    }

    /**
     * Draws the image in the given colour (its alpha kept), as the pressed and released states of
     * a tool icon need.
     */
    public static void applyColor(int color, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        imageView.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }
}
