package hint;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.widget.TextView;

/**
 * A text hint in a speech bubble whose arrow points right, at the screen-recording button. Its
 * owner sets the paint, the spacing (the arrow's width; halfSpacing is half of it and the corner
 * radius) and the shapes it draws into, before the bubble is first drawn.
 */
public final class HintBubble extends TextView {
    public RectF backgroundRect;
    public Paint backgroundPaint;
    public float spacing;
    public float halfSpacing;
    public PointF firstPoint;
    public PointF secondPoint;
    public PointF thirdPoint;
    public Path path;

    public HintBubble(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (backgroundPaint != null && backgroundRect != null && path != null) {
            float width = getWidth();
            float height = getHeight();
            // The body leaves room on the right for the arrow.
            backgroundRect.set(0f, 0f, width - spacing, height);
            canvas.drawRoundRect(backgroundRect, halfSpacing, halfSpacing, backgroundPaint);
            float middle = height / 2f;
            firstPoint.set(width - spacing, middle - halfSpacing);
            secondPoint.set(width, middle);
            thirdPoint.set(width - spacing, middle + halfSpacing);
            path.reset();
            path.moveTo(firstPoint.x, firstPoint.y);
            path.lineTo(secondPoint.x, secondPoint.y);
            path.lineTo(thirdPoint.x, thirdPoint.y);
            path.close();
            canvas.drawPath(path, backgroundPaint);
        }
        super.onDraw(canvas);
    }
}
