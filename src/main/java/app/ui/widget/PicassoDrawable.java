/*
 * Acts both as the Drawable that HtmlImageGetter hands to Html and as the Picasso Target that
 * receives the loaded bitmap.
 */
package app.ui.widget;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import diagnostics.DispatchTask;

/**
 * Placeholder drawable that draws the loaded bitmap once it has been set.
 */
public final class PicassoDrawable extends BitmapDrawable implements Target {

    /**
     * Null until a bitmap arrives; draw() paints nothing while it is null.
     */
    public Drawable drawable;
    public final HtmlImageGetter getter;

    public PicassoDrawable(final HtmlImageGetter getter) {
        this.getter = getter;
    }

    @Override public final void draw(final Canvas canvas) {
        final Drawable drawable = this.drawable;
        if (drawable != null) {
            drawable.draw(canvas);
        }
    }

    /**
     * Wraps the bitmap with the TextView's resources, which fixes its target density, and stores
     * it for draw(). It then posts a DispatchTask carrying this and the new drawable to the
     * TextView, so that task runs on the view's UI thread.
     */
    public final void setBitmap(final Bitmap bitmap) {
        final Resources res = getter.textView.getContext().getResources();
        final BitmapDrawable bitmapDrawable = new BitmapDrawable(res, bitmap);
        drawable = bitmapDrawable;

        final View textView = getter.textView;
        if (textView != null) {
            textView.post(new DispatchTask(this, 20, bitmapDrawable));
        }
    }

    @Override
    public final void onBitmapLoaded(final Bitmap bitmap, final Picasso.LoadedFrom from) {
        setBitmap(bitmap);
    }

    /** A failed load leaves the placeholder empty. */
    @Override
    public final void onBitmapFailed(final Exception e, final Drawable errorDrawable) {
    }

    @Override
    public final void onPrepareLoad(final Drawable placeHolderDrawable) {
    }
}
