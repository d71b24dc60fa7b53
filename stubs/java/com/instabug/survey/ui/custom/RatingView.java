// Stand-in for the Instabug SDK's star rating view of its surveys (com.instabug.survey.ui.custom.
// RatingView; no registry serves the SDK): a row of five stars, the first `rating` of them filled.
// Its accessibility helper reads the geometry kept in the SDK's fields: n0 is the area the stars
// are drawn in, L the size of one star, B0 the gap between stars, C0 the rect of each star (filled
// in by the helper). c(rating, fromUser) sets the rating.
package com.instabug.survey.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RatingView extends View {
    public static final int STAR_COUNT = 5;

    /** The area the stars are drawn in; null until the view has a size. */
    public RectF n0;
    /** The gap between two stars, in pixels. */
    public float B0;
    /** The size of one star, in pixels. */
    public float L;
    /** The rect of each star, star 1 first. */
    public final Rect[] C0 = new Rect[STAR_COUNT];

    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint filledPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int rating;

    public RatingView(Context context) {
        this(context, null);
    }

    public RatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        emptyPaint.setStyle(Paint.Style.STROKE);
        emptyPaint.setColor(Color.GRAY);
        filledPaint.setColor(Color.rgb(0xFF, 0xB3, 0x00));
    }

    /** Sets the rating (0 to 5, clamped) and redraws; fromUser says the user picked it. */
    public void c(int rating, boolean fromUser) {
        this.rating = Math.max(0, Math.min(STAR_COUNT, rating));
        invalidate();
    }

    /** The same as c, for a rating given as a float (its whole part counts). */
    public void setRating(float rating, boolean fromUser) {
        c((int) rating, fromUser);
    }

    public int getRating() {
        return rating;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        B0 = w / (STAR_COUNT * 5f);
        L = Math.min(h, (w - B0 * (STAR_COUNT - 1)) / STAR_COUNT);
        float left = (w - (L * STAR_COUNT + B0 * (STAR_COUNT - 1))) / 2f;
        float top = (h - L) / 2f;
        n0 = new RectF(left, top, w - left, top + L);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (n0 == null) {
            return;
        }
        float radius = L / 2f;
        for (int i = 0; i < STAR_COUNT; i++) {
            float cx = n0.left + i * (L + B0) + radius;
            canvas.drawCircle(cx, n0.centerY(), radius, i < rating ? filledPaint : emptyPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (n0 == null || event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }
        int star = (int) ((event.getX() - n0.left) / (L + B0)) + 1;
        c(star, true);
        return true;
    }
}
