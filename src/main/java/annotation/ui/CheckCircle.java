/*
 * Holds one color circle's bounds, color and selected state for the color picker.
 */
package annotation.ui;

import android.graphics.RectF;

public final class CheckCircle {
    public RectF bounds;

    public int color;

    public boolean selected;
}
