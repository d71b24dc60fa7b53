/*
 * The setters store colours, stroke style, laser and sizing flags in the paints and fields that
 * onDraw reads. updateFramingRect builds framingRect from the view's size, orientation,
 * squareViewFinder and viewFinderOffset, and runs on every size change or setupViewFinder call.
 * Changing the square flag or the offset therefore has no visible effect until one of those runs.
 * onDraw draws in order: mask, then border corners, then laser. While the laser is enabled, each
 * laser draw schedules the next redraw, so the view keeps animating on its own.
 */
package camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

import app.camera.ViewFinderDisplay;

/**
 * Draws the scanner's viewfinder over the camera preview: a dimmed mask outside the framing
 * rectangle, border corners around it, and a blinking laser line across its middle. The framing
 * rectangle is centred and sized from the view (a square when squareViewFinder is set).
 */
public final class ViewFinderView extends View implements ViewFinderDisplay {
    /**
     * Laser alpha steps: the index rises to fully opaque and falls back, one step per drawn frame,
     * giving a pulse of eight frames.
     */
    private static final int[] SCANNER_ALPHA = {0, 64, 128, 192, 255, 192, 128, 64};
    private static final int POINT_SIZE = 10;
    /**
     * Delay in milliseconds before the laser area is redrawn, so the pulse advances about twelve
     * times a second.
     */
    private static final long ANIMATION_DELAY = 80L;
    /**
     * Portrait, non-square: the frame width is 6/8 of the view width, and its height is 0.75 of
     * that width.
     */
    private static final float PORTRAIT_WIDTH_RATIO = 6f / 8;
    private static final float PORTRAIT_WIDTH_HEIGHT_RATIO = 0.75f;
    /**
     * Landscape, non-square: the frame height is 5/8 of the view height, and its width is 1.4
     * times that height.
     */
    private static final float LANDSCAPE_HEIGHT_RATIO = 5f / 8;
    private static final float LANDSCAPE_WIDTH_HEIGHT_RATIO = 1.4f;
    /**
     * A frame dimension that exceeds the view is cut back to the view size minus this many pixels.
     */
    private static final int MIN_DIMENSION_DIFF = 50;
    private static final float SQUARE_DIMENSION_RATIO = 5f / 8;

    private Rect framingRect;
    private int scannerAlpha;
    private boolean squareViewFinder;
    private boolean laserEnabled = true;
    /**
     * Inset applied to every side of the centred frame; an offset of 20 makes the frame 40 px
     * narrower and 40 px shorter.
     */
    private int viewFinderOffset;
    private final Paint laserPaint = new Paint();
    private final Paint finderMaskPaint = new Paint();
    private final Paint borderPaint = new Paint();
    /**
     * Length of each arm of a corner bracket; it stays 0 until setBorderLineLength is called.
     */
    private int borderLineLength;

    public ViewFinderView(Context context) {
        super(context);
        laserPaint.setStyle(Paint.Style.FILL);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
    }

    /** Lays out the framing rectangle again and redraws. */
    public final void setupViewFinder() {
        updateFramingRect();
        invalidate();
    }

    @Override
    public Rect getFramingRect() {
        return framingRect;
    }

    @Override
    public void setLaserColor(int color) {
        laserPaint.setColor(color);
    }

    @Override
    public void setLaserEnabled(boolean enabled) {
        this.laserEnabled = enabled;
    }

    @Override
    public void setBorderColor(int color) {
        borderPaint.setColor(color);
    }

    @Override
    public void setBorderStrokeWidth(int width) {
        borderPaint.setStrokeWidth(width);
    }

    @Override
    public void setBorderLineLength(int length) {
        this.borderLineLength = length;
    }

    @Override
    public void setMaskColor(int color) {
        finderMaskPaint.setColor(color);
    }

    @Override
    public void setBorderCornerRounded(boolean rounded) {
        borderPaint.setStrokeJoin(rounded ? Paint.Join.ROUND : Paint.Join.BEVEL);
    }

    @Override
    public void setBorderCornerRadius(int radius) {
        borderPaint.setPathEffect(new CornerPathEffect(radius));
    }

    @Override
    public void setSquareViewFinder(boolean set) {
        this.squareViewFinder = set;
    }

    @Override
    public void setBorderAlpha(float alpha) {
        // Maps a 0..1 fraction to the 0..255 paint alpha, truncating: 0.5 gives 127.
        borderPaint.setAlpha((int) (255 * alpha));
    }

    public final void setViewFinderOffset(int offset) {
        this.viewFinderOffset = offset;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // framingRect is null until the first size change or setupViewFinder, and nothing is drawn
        // before then.
        if (framingRect == null) {
            return;
        }
        drawViewFinderMask(canvas);
        drawViewFinderBorder(canvas);
        if (laserEnabled) {
            drawLaser(canvas);
        }
    }

    private void drawViewFinderMask(Canvas canvas) {
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        Rect frame = framingRect;
        // Four mask bands: above, left, right and below the frame. The side bands end at
        // frame.bottom + 1, and the lower band starts there, so the frame's bottom and right edge
        // pixels stay unmasked.
        canvas.drawRect(0, 0, width, frame.top, finderMaskPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, finderMaskPaint);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, finderMaskPaint);
        canvas.drawRect(0, frame.bottom + 1, width, height, finderMaskPaint);
    }

    private void drawViewFinderBorder(Canvas canvas) {
        Rect frame = framingRect;
        // A single Path is reused for all four corners, so each drawPath strokes every segment
        // added so far, not only the newest corner.
        Path path = new Path();
        path.moveTo(frame.left, frame.top + borderLineLength);
        path.lineTo(frame.left, frame.top);
        path.lineTo(frame.left + borderLineLength, frame.top);
        canvas.drawPath(path, borderPaint);

        path.moveTo(frame.right, frame.top + borderLineLength);
        path.lineTo(frame.right, frame.top);
        path.lineTo(frame.right - borderLineLength, frame.top);
        canvas.drawPath(path, borderPaint);

        path.moveTo(frame.right, frame.bottom - borderLineLength);
        path.lineTo(frame.right, frame.bottom);
        path.lineTo(frame.right - borderLineLength, frame.bottom);
        canvas.drawPath(path, borderPaint);

        path.moveTo(frame.left, frame.bottom - borderLineLength);
        path.lineTo(frame.left, frame.bottom);
        path.lineTo(frame.left + borderLineLength, frame.bottom);
        canvas.drawPath(path, borderPaint);
    }

    private void drawLaser(Canvas canvas) {
        Rect frame = framingRect;
        // The current step sets the laser alpha, then the index advances modulo 8, so the next
        // frame uses the following step.
        laserPaint.setAlpha(SCANNER_ALPHA[scannerAlpha]);
        scannerAlpha = (scannerAlpha + 1) % SCANNER_ALPHA.length;
        // The laser is a band three pixels tall (middle - 1 to middle + 2), inset from the frame's
        // left and right edges.
        int middle = frame.height() / 2 + frame.top;
        canvas.drawRect(frame.left + 2, middle - 1, frame.right - 1, middle + 2, laserPaint);
        // Only the frame, widened by POINT_SIZE on each side, is invalidated, so the rest of the
        // view is not redrawn each frame.
        postInvalidateDelayed(ANIMATION_DELAY, frame.left - POINT_SIZE, frame.top - POINT_SIZE,
                frame.right + POINT_SIZE, frame.bottom + POINT_SIZE);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        updateFramingRect();
    }

    /**
     * The frame size comes from the ratios and is clamped. For example, portrait non-square at
     * 1080x1920 gives width 810 and height (int)(810*0.75) = 607. It is then centred at left
     * (1080-810)/2 = 135 and top (1920-607)/2 = 656.
     */
    private synchronized void updateFramingRect() {
        Point viewResolution = new Point(getWidth(), getHeight());
        int width;
        int height;
        boolean portrait = getResources().getConfiguration().orientation == android.content.res.Configuration.ORIENTATION_PORTRAIT;
        if (squareViewFinder) {
            if (portrait) {
                height = (int) (getHeight() * SQUARE_DIMENSION_RATIO);
                width = height;
            } else {
                width = (int) (getWidth() * SQUARE_DIMENSION_RATIO);
                height = width;
            }
        } else if (portrait) {
            width = (int) (getWidth() * PORTRAIT_WIDTH_RATIO);
            height = (int) (width * PORTRAIT_WIDTH_HEIGHT_RATIO);
        } else {
            height = (int) (getHeight() * LANDSCAPE_HEIGHT_RATIO);
            width = (int) (LANDSCAPE_WIDTH_HEIGHT_RATIO * height);
        }
        // The clamps only trigger when a ratio overshoots. Square portrait at 1080x1920 gives
        // 1920*5/8 = 1200, which is wider than 1080, so the width becomes 1030.
        if (width > getWidth()) {
            width = getWidth() - MIN_DIMENSION_DIFF;
        }
        if (height > getHeight()) {
            height = getHeight() - MIN_DIMENSION_DIFF;
        }
        // The clamps may have changed only one side, so the square is restored using the smaller
        // side. In the 1030/1200 case above, both sides become 1030.
        if (squareViewFinder) {
            width = Math.min(width, height);
            height = width;
        }
        int leftOffset = (viewResolution.x - width) / 2;
        int topOffset = (viewResolution.y - height) / 2;
        // The offset is added to left and top and subtracted from right and bottom, shrinking the
        // frame evenly around its centre.
        framingRect = new Rect(leftOffset + viewFinderOffset, topOffset + viewFinderOffset,
                leftOffset + width - viewFinderOffset, topOffset + height - viewFinderOffset);
    }
}
