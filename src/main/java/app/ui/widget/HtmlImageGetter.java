package app.ui.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

/**
 * ImageGetter implementation that loads the image using Picasso.
 */
public final class HtmlImageGetter implements Html.ImageGetter {
  public  final TextView textView;

  public HtmlImageGetter(final TextView textView) {
    this.textView = textView;
  }

  /**
   * Always returns at once. The bitmap arrives later through setBitmap unless a memory-cache hit
   * fills it now.
   */
  @Override public final Drawable getDrawable(final String source) {

      PicassoDrawable drawable = new PicassoDrawable(this);

      // Picasso's into(Target): no image clears the target, a memory-cache hit sets the bitmap
      // at once, and a miss queues the load that fills this same drawable later.
      final String path = source != null && source.trim().length() == 0 ? null : source;
      Picasso.get().load(path).into(drawable);
      return drawable;

  }



}
