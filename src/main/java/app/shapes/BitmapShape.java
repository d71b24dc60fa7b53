/*
 * Base for shapes that show part of a bitmap: drawRotated crops image to the part under the bounds
 * and passes that crop to the subclass's drawImage. Hit tests use the bounds widened by a margin.
 */
package app.shapes;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;

import annotation.ui.ShapeBounds;

public abstract class BitmapShape extends BaseShape {
    public Bitmap image;

    public BitmapShape() {
        super(-65536, 0.0f);
    }


    @Override
    public final void translate(ShapeBounds r, ShapeBounds rect, int dx, int dy) {
        r.left = rect.left + (float) dx;
        r.top = rect.top + (float) dy;
        r.right = rect.right + (float) dx;
        r.bottom = rect.bottom + (float) dy;
    }

    @Override
    public boolean contains(PointF pt, ShapeBounds rf) {
        // The margin is the stroke width plus 20 on every side, so with stroke 0, bounds
        // (100,100,200,200) accept touches in (80,80,220,220). The touch coordinates are truncated
        // to int.
        float space = this.strokePaint.getStrokeWidth() + 20.0f;
        RectF bg = new RectF(rf);
        bg.inset(-space, -space);

        return bg.contains((int) pt.x, (int) pt.y);
    }

    @Override
    public final void drawRotated(Canvas canvas, ShapeBounds imageBounds, ShapeBounds drawBounds) {
        if (this.image != null) {
            float l = imageBounds.left;
            float t = imageBounds.top;
            float w = imageBounds.width();
            float h = imageBounds.height();

            // The crop rectangle is clamped to the bitmap. Bounds lying wholly outside it leave w
            // or h at or below zero, and then nothing is drawn.
            if (l < 0.0f) {
                w += l;
                l = 0.0f;
            }
            if (t < 0.0f) {
                h += t;
                t = 0.0f;
            }
            if (l + w > this.image.getWidth()) {
                w = this.image.getWidth() - l;
            }
            if (t + h > this.image.getHeight()) {
                h = this.image.getHeight() - t;
            }

            if (w > 0.0f && h > 0.0f) {
                Bitmap bitmap = Bitmap.createBitmap(this.image, (int) l, (int) t, (int) w, (int) h);
                float x = imageBounds.left;
                float top = imageBounds.top;
                // When the bounds start left of or above the image, the shorter crop is placed so
                // that its right or bottom edge matches the bounds. Example: left -30 with width
                // 100 gives a 70-wide crop drawn at x = 70 - 70 = 0.
                if (x < 0.0f) {
                    x = imageBounds.right - bitmap.getWidth();
                }
                if (imageBounds.top < 0.0f) {
                    top = imageBounds.bottom - bitmap.getHeight();
                }
                this.drawImage(canvas, bitmap, x, top);
            }
        }
    }

    public abstract void drawImage(Canvas canvas, Bitmap bitmap, float dx, float dy);

}
