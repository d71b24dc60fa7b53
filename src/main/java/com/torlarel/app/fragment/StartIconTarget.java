package com.torlarel.app.fragment;

import android.graphics.drawable.Drawable;

import com.google.android.material.textfield.TextInputLayout;

import image.ImageTarget;

/**
 * Sets a loaded image as the input field's start icon. Failures leave the icon unchanged.
 */
public final class StartIconTarget extends ImageTarget {
    public final TextInputLayout inputLayout;

    public StartIconTarget(TextInputLayout inputLayout) {
        this.inputLayout = inputLayout;
    }

    @Override
    public void onLoadFailed(Drawable drawable) {}

    @Override
    public void onResourceReady(Object obj) {
        // The loaded resource must be a Drawable, or the cast throws.
        Drawable drawable = (Drawable) obj;
        inputLayout.setStartIconDrawable(drawable);
    }
}
