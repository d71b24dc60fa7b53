/*
 * Glide target that sets a loaded drawable as the start icon of a TextInputLayout and removes the
 * icon when the load is cleared.
 */
package com.torlarel.app.fragment;

import android.graphics.drawable.Drawable;

import com.google.android.material.textfield.TextInputLayout;

import com.bumptech.glide.request.target.CustomTarget;

public final class StartIconTarget extends CustomTarget<Drawable> {
    public final TextInputLayout inputLayout;

    public StartIconTarget(TextInputLayout inputLayout) {
        this.inputLayout = inputLayout;
    }

    /**
     * A failed load changes nothing, so any earlier icon stays in place.
     */
    @Override
    public void onLoadFailed(Drawable drawable) {}

    @Override
    public void onLoadCleared(Drawable placeholder) {
        // A cleared load removes the icon, as its drawable may be released.
        inputLayout.setStartIconDrawable((Drawable) null);
    }

    @Override
    public void onResourceReady(Drawable obj, com.bumptech.glide.request.transition.Transition transition) {
        Drawable drawable = obj;
        inputLayout.setStartIconDrawable(drawable);
    }
}
