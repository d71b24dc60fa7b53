/*
 * Glide target that shows a loaded image as the start icon of a TextInputLayout and removes it
 * when the load is cleared.
 */
package app.discounts.feed;

import android.graphics.drawable.Drawable;

import com.google.android.material.textfield.TextInputLayout;

import com.bumptech.glide.request.target.CustomTarget;

public final class StartIconTarget extends CustomTarget {
    public final TextInputLayout layout;

    public StartIconTarget(TextInputLayout startIconDrawable) {
        this.layout = startIconDrawable;
    }

    @Override
    public void onResourceReady(Object res, com.bumptech.glide.request.transition.Transition transition) {
        // The target is raw, so this cast assumes the request was made to load a Drawable.
        Drawable icon = (Drawable) res;
        this.layout.setStartIconDrawable(icon);
    }

    @Override
    public void onLoadStarted(Drawable placeholderDrawable) {
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        // The placeholder is ignored; a cleared load removes the icon, as its drawable may be released.
        this.layout.setStartIconDrawable((Drawable) null);
    }
}
