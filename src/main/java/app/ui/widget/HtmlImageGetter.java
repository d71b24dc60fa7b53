package app.ui.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.squareup.picasso.a0_2;
import com.squareup.picasso.e0_2;
import com.squareup.picasso.f0_2;
import com.squareup.picasso.g0_2;
import com.squareup.picasso.l0_2;
import com.squareup.picasso.m0_2;
import com.squareup.picasso.q_2;
import com.squareup.picasso.x_2;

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

      final g0_2 creator = a0_2.d().e(source);
      long started = System.nanoTime();
      m0_2.a();
      final e0_2 data = creator.b;
      // A request with both fields empty has no image, so the blank placeholder is returned.
      final boolean hasImage = (data.a != null) || (data.b != 0);
      final a0_2 picasso = creator.a;
      if (!hasImage) {
          picasso.a(drawable);
      } else {
          f0_2 request = creator.a(started);
          String requestKey = m0_2.b(request);
          if (q_2.shouldReadFromMemoryCache(0)) {
              final Bitmap bitmap = picasso.f(requestKey);
              // On a cache hit the bitmap is set synchronously and no load is queued.
              if (bitmap != null) {
                  picasso.a(drawable);
                  final x_2 loadedFrom = x_2.MEMORY;
                  drawable.setBitmap(bitmap);
                  return drawable;
              }
          }

          // Cache miss: the load is queued and will fill this same drawable later.
          l0_2 action = new l0_2(picasso, drawable, request, requestKey);
          picasso.c(action);
      }
      return drawable;

  }



}
