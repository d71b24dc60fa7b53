/*
 * Draws a circular magnified view of a bitmap: drawImage zooms the centre of the source to twice
 * its size, masks it to a circle with a thin black ring, and records the circle's centre, radius
 * and handle point. contains and drawHandles read that recorded state, so they reflect the circle
 * only after drawImage has run at least once. fitTo scales the inner bounds to cover the points'
 * bounds.
 */
package app.shapes;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k2_2;

import app.task.MultiTypeHolder;

import annotation.ui.ShapeBounds;

import app.migration.CompactHashing;

public final class CircleMagnifier extends BitmapShape {
    public float radius;
    public PointF center;
    public float centerX;
    public float centerY;

    @Override
    public final Path buildPath(ShapeBounds rect) {
        return null;
    }

    @Override
    public final void drawControls(Canvas canvas, PointF topLeft, PointF bottomRight, PointF topRight, PointF bottomLeft) {
    }

    @Override
    public final void drawHandles(Canvas canvas, ShapeBounds r, MultiTypeHolder[] points) {
        // center is set by drawImage; until then it is null and the handle sits at r's
        // bottom-right. Only index 2 is used, so points needs at least three entries.
        PointF secondaryDrag = this.center;
        if(secondaryDrag == null)
            secondaryDrag = new PointF(r.right, r.bottom);

        MultiTypeHolder secondaryHolder = points[2];
        secondaryHolder.secondary = secondaryDrag;
        secondaryHolder.count = k2_2.q().primaryColor;
        points[2].drawHandle(canvas);
    }

    @Override
    public final void fitTo(ShapeBounds pointsData, ShapeBounds boundsInner, boolean computeRect) {
        // Sizes within one pixel on both axes count as equal and are copied. Otherwise boundsInner
        // is scaled uniformly about its own centre by the larger ratio so that it covers
        // pointsData: a 100x50 inner against 200x150 gives ratios 2 and 3, so the scale is 3 and
        // the result is 300x150.
        if (Math.abs(boundsInner.width() - pointsData.width()) < 1 &&
                Math.abs(boundsInner.height() - pointsData.height()) < 1) {
            boundsInner.copyFrom(pointsData);
        } else {
            Matrix m = new Matrix();
            float scaleFactor = Math.max(pointsData.width() / boundsInner.width(), pointsData.height() / boundsInner.height());
            m.postScale(scaleFactor, scaleFactor, boundsInner.centerX(), boundsInner.centerY());
            m.mapRect(boundsInner);
        }
    }

    @Override
    public final boolean contains(PointF pos, ShapeBounds bounds) {
        // Hit-tests against the circle stored by the last drawImage, not against the bounds
        // argument; the touch point is truncated to whole pixels.
        Region r = new Region();
        RectF f = new RectF();

        Path p = new Path();
        p.addCircle(centerX, centerY, radius, Path.Direction.CW);
        p.computeBounds(f, true);
        r.setPath(p, new Region((int) f.left, (int) f.top, (int) f.right, (int) f.bottom));
        return r.contains((int) pos.x, (int) pos.y);
    }

    @Override
    public final void drawImage(Canvas canvas, Bitmap source, float originX, float originY) {
        this.radius = Math.min(source.getWidth() / 2, source.getHeight() / 2);

        this.centerX = source.getWidth() / 2f + originX;
        this.centerY = source.getHeight() / 2f + originY;
        this.center = CompactHashing.polarPoint(this.radius, 45, new PointF(centerX, centerY));

        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();

        int SIZE_PERCENT = 200;

        // Compute the scaled target width
        int scaledWidth = sourceWidth  * SIZE_PERCENT / 100;
        int scaledHeight = sourceHeight * SIZE_PERCENT / 100;

        // Compute the cropped area
        int cropWidth = scaledWidth - sourceWidth;
        int cropHeight = scaledHeight - sourceHeight;

        // Doubling and then cropping back to the source size keeps the central half: a 100x60
        // source scales to 200x120, and the crop starts at (50,30) and takes a 100x60 window.
        int widthOffset = Math.abs(cropWidth) / 2;
        int heightOffset = Math.abs(cropHeight) / 2;

        // Scale the bitmap to the expected size
        Bitmap scaledBitmap =
                Bitmap.createScaledBitmap(source, scaledWidth, scaledHeight, true);

        // Crop the area of the bitmap to expected size
        Bitmap croppedBitmap = Bitmap.createBitmap(
                scaledBitmap,
                widthOffset,
                heightOffset,
                sourceWidth,
                sourceHeight);

        Rect mTarget = new Rect();
        mTarget.set(new Rect(0, 0, croppedBitmap.getWidth(), croppedBitmap.getHeight()));
        // A negative inset grows the target by 6 pixels per side: 100x60 becomes
        // Rect(-6,-6,106,66), which is 112x72, so centerX is 50, centerY is 30 and the circle
        // radius is min(50,30)=30.
        mTarget.inset(-6, -6);


        Bitmap output = Bitmap.createBitmap(
                mTarget.width(),
                mTarget.height(),
                Bitmap.Config.ARGB_8888
        );
        Canvas c = new Canvas(output);

        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);

        c.drawARGB(0x0, 0x0, 0x0, 0x0);
        p.setColor(0xff424242);

        float cx = mTarget.centerX();
        float cy = mTarget.centerY();
        float csize = Math.min(cx, cy);

        c.drawCircle(cx, cy, csize, p);
        // SRC_IN keeps the bitmap only where the grey circle was painted, so the cleared
        // transparent corners stay empty.
        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        c.drawBitmap(croppedBitmap, null, mTarget, p);

        Paint pBorder = new Paint(Paint.ANTI_ALIAS_FLAG);
        pBorder.setColor(Color.BLACK);
        pBorder.setStyle(Paint.Style.STROKE);
        pBorder.setStrokeWidth(2f);
        // The radius shrinks by the stroke width so the 2-pixel ring stays inside the circle.
        c.drawCircle(cx, cy, csize - pBorder.getStrokeWidth(), pBorder);
        canvas.drawBitmap(output, originX, originY, null);
    }
}
