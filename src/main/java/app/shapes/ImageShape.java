/*
 * A shape that shows a crop of the bitmap ImageUtils.blurBitmap returns for the given image, drawn
 * unscaled at the position BitmapShape chooses, with a box outline and four corner handles.
 */
package app.shapes;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k2_2;

import annotation.ui.ShapeBounds;

import app.geometry.DrawUtils;
import app.render.ImageUtils;
import app.task.MultiTypeHolder;

public final class ImageShape extends BitmapShape {
    public final Context context;

    public ImageShape(Context context, Bitmap image) {
        this.context = context;
        // With a null image nothing is stored and active keeps the value the base class gave it,
        // so BitmapShape.drawRotated draws nothing.
        if (image != null) {
            this.image = ImageUtils.blurBitmap(image, context);
            this.active = true;
        }
    }

    @Override
    public final void fitTo(ShapeBounds bounds, ShapeBounds canvasBounds, boolean flag) {
        canvasBounds.copyFrom(bounds);
    }

    @Override
    public final void drawControls(Canvas canvas, PointF ptA, PointF ptB, PointF ptC, PointF ptD) {
        // Joins A-B, A-D, B-C and C-D, which closes the four corners into one quadrilateral drawn
        // in shadowPaint.
        Paint paint = this.shadowPaint;
        DrawUtils.drawLine(canvas, ptA, ptB, paint);
        DrawUtils.drawLine(canvas, ptA, ptD, paint);
        DrawUtils.drawLine(canvas, ptB, ptC, paint);
        DrawUtils.drawLine(canvas, ptC, ptD, paint);
    }

    @Override
    public final void drawHandles(Canvas canvas, ShapeBounds bounds, MultiTypeHolder[] handles) {
        // The corners go clockwise from top-left. The handles array may hold at most four entries,
        // and each entry gets one corner and the same color.
        PointF[] pts = new PointF[] {
                new PointF(bounds.left, bounds.top),
                new PointF(bounds.right, bounds.top),
                new PointF(bounds.right, bounds.bottom),
                new PointF(bounds.left, bounds.bottom)
        };

        for (int i = 0; i < handles.length; i++) {
            handles[i].secondary = pts[i];
            handles[i].count = k2_2.q().primaryColor;
            handles[i].drawHandle(canvas);
        }
    }

    @Override
    public final Path buildPath(ShapeBounds bounds) {
        return null;
    }

    @Override
    public final void drawImage(Canvas canvas, Bitmap blurredImage, float left, float top) {
        // A null paint draws the bitmap with default paint settings.
        canvas.drawBitmap(blurredImage, left, top, null);
    }

}
