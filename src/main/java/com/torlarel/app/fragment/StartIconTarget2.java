package com.torlarel.app.fragment;

import android.graphics.drawable.Drawable;

import com.google.android.material.textfield.TextInputLayout;

import com.bumptech.glide.request.target.CustomTarget;

/**
 * Sets the loaded drawable as the layout's start icon. Clearing removes it, as its drawable may
 * be released.
 */
public final class StartIconTarget2 extends CustomTarget<Drawable> {
    public final TextInputLayout layout;

    public StartIconTarget2(TextInputLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onResourceReady(Drawable resource, com.bumptech.glide.request.transition.Transition transition) {
        Drawable drawable = resource;
        layout.setStartIconDrawable(drawable);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        layout.setStartIconDrawable((Drawable) null);
    }
}
