package tint;

import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Tints icons in the SDK's colours.
 */
public final class DrawableTint {
    private DrawableTint() {
    }

    /** Tints drawable with color on every API level; does nothing for a null drawable. */
    public static void setTint(Drawable drawable, int color) {
        if (drawable == null) {
            return;
        }
        DrawableCompat.setTint(DrawableCompat.wrap(drawable.mutate()), color);
    }
}
