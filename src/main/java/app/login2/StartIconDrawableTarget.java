/*
 * Glide target that puts a loaded drawable on a TextInputLayout as its start icon.
 */
package app.login2;

import android.graphics.drawable.Drawable;

import com.google.android.material.textfield.TextInputLayout;

import com.bumptech.glide.request.target.CustomTarget;

public final class StartIconDrawableTarget extends CustomTarget<Drawable> {
    public final TextInputLayout layout;

    public StartIconDrawableTarget(TextInputLayout textInputLayout) {
        this.layout = textInputLayout;
    }

    @Override
    public void onResourceReady(Drawable obj, com.bumptech.glide.request.transition.Transition transition) {
        this.layout.setStartIconDrawable(obj);
    }

    /**
     * Left empty, so the layout keeps its current icon after Glide clears the request.
     */
    @Override
    public void onLoadCleared(Drawable drawable) {
    }
}
