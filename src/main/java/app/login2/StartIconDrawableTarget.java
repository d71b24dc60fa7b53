package app.login2;

import android.graphics.drawable.Drawable;

import com.google.android.material.textfield.TextInputLayout;

import targets.ImageTarget;

/**
 * Shows a loaded drawable as the layout's start icon. A cleared load leaves the current icon in
 * place.
 */
public final class StartIconDrawableTarget extends ImageTarget {
    public final TextInputLayout layout;

    public StartIconDrawableTarget(TextInputLayout textInputLayout) {
        this.layout = textInputLayout;
    }

    @Override
    public void onResourceReady(Object obj) {
        this.layout.setStartIconDrawable((Drawable) obj);
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
    }
}
