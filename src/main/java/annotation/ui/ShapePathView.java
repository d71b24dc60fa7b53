/*
 * Draws a fixed-size square preview of a path: first a rounded background in the fill colour, then
 * the path outlined in the stroke colour. Measuring sizes the view from a resource dimension, sets
 * its margins, and rescales a copy of the source path to fit. Nothing is drawn until the first
 * measure pass has run, because bounds and shapePath are null before then. Calling
 * setBackgroundColor changes only the fill used here and triggers a redraw.
 */
package annotation.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.instabug.library.R;
import com.instabug.library.annotation.ShapeSuggestionsLayout;

public final class ShapePathView extends View {
    public final Path sourcePath;
    public final Paint paint;
    public final ShapeSuggestionsLayout layout;
    public final int strokeColor;
    public int fillColor;
    public Path shapePath;
    public RectF bounds;
    
    public ShapePathView(ShapeSuggestionsLayout layout, Context context, Path sourcePath, int strokeColor) {
        super(context);
        this.layout = layout;
        this.sourcePath = sourcePath;
        // Flag 1 turns on anti-aliasing; the 4-pixel width applies to the stroke pass in onDraw.
        this.paint = new Paint(1);
        this.paint.setStrokeWidth(4.0F);
        this.strokeColor = strokeColor;
    }
    
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = this.paint;
        paint.setColor(this.fillColor);
        paint.setStyle(Paint.Style.FILL);
        if (bounds != null) {
            // Both corner radii take the same value from the layout.
            canvas.drawRoundRect(this.bounds, this.layout.a, this.layout.a, paint);
        }
        
        paint.setColor(this.strokeColor);
        paint.setStyle(Paint.Style.STROKE);
        if (shapePath != null) {
            canvas.drawPath(shapePath, paint);
        }
        
    }
    
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int dimension = (int) this.getResources().getDimension(R.dimen.instabug_path_view_margin);
        // The parent must supply LinearLayout params; any other params type, or none at all, makes
        // this cast or the next call throw.
        ViewGroup.MarginLayoutParams layoutParams = (LinearLayout.LayoutParams) this.getLayoutParams();
        layoutParams.setMargins(dimension, dimension, dimension, dimension);
        this.setLayoutParams(layoutParams);
        dimension = (int) this.getResources().getDimension(R.dimen.instabug_path_view_dimen);
        // The incoming measure specs are ignored, and the view is always a square of the resource
        // size.
        this.setMeasuredDimension(dimension, dimension);
        bounds = new RectF(0.0F, 0.0F, (float) dimension, (float) dimension);
        RectF target = new RectF(bounds);
        target.inset(8.0F, 8.0F);
        // Works on a copy so the source path stays unchanged across repeated measures.
        Path path = new Path(this.sourcePath);
        RectF pathBounds = new RectF();
        path.computeBounds(pathBounds, true);
        // scales the source path to fit centered inside the inset bounds
        Matrix matrix = new Matrix();
        // For a 100-pixel view the target runs from 8 to 92 on each axis. A path spanning 200 by
        // 100 is scaled by 0.42 to 84 by 42 and centred, so it spans 29 to 71 vertically.
        matrix.setRectToRect(pathBounds, target, Matrix.ScaleToFit.CENTER);
        path.transform(matrix);
        shapePath = path;
    }
    
    @Override
    public final void setBackgroundColor(int color) {
        // The superclass is not called, so the view's own background never changes.
        fillColor = color;
        invalidate();
    }
}
