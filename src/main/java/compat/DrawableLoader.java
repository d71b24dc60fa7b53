package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * Loads drawables, vector ones included, on every API level the SDK supports.
 */
public final class DrawableLoader {
    private DrawableLoader() {
    }

    /** The drawable resource drawableRes, or null if it cannot be loaded. */
    public static Drawable getDrawable(Context context, int drawableRes) {
        return AppCompatResources.getDrawable(context, drawableRes);
    }
}
