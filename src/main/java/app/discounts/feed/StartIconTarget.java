package app.discounts.feed;

import android.graphics.drawable.Drawable;

import com.google.android.material.textfield.TextInputLayout;

import app.image.ImageTarget;

/**
 * Image target that sets the loaded drawable as the layout's start icon. The placeholder is
 * ignored.
 */
public final class StartIconTarget extends ImageTarget {
    public final TextInputLayout layout;

    public StartIconTarget(TextInputLayout startIconDrawable) {
        this.layout = startIconDrawable;
    }

    @Override
    public void onResourceReady(Object res) {
        // The resource must be a Drawable, or the cast throws.
        Drawable icon = (Drawable) res;
        this.layout.setStartIconDrawable(icon);
    }

    @Override
    public void onLoadStarted(Drawable placeholderDrawable) {
    }
}
