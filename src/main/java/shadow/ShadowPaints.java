/*
 * Holds the paints, path and colours for drawing a shadow: the start, middle and end colours are
 * black at alphas 68, 20 and 0, and shadowPaint begins with the start colour. The static colour
 * and position arrays are shared by every instance; the positions are fixed and the colour slots
 * stay zero until set.
 */
package shadow;

import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowPaints {
    public static final int[] shadowFocusColors = new int[3];
    public static final float[] shadowFocusPositions = {0.0f, 0.5f, 1.0f};
    public static final int[] spotColors = new int[4];
    public static final float[] spotPositions = {0.0f, 0.0f, 0.5f, 1.0f};
    public final Path path = new Path();
    public final Paint clearPaint = new Paint();
    public final Paint shadowPaint = new Paint();
    public int startColor = ColorUtils.setAlphaComponent(-16777216, 68);
    public int middleColor = ColorUtils.setAlphaComponent(-16777216, 20);
    public int endColor = ColorUtils.setAlphaComponent(-16777216, 0);
    public final Paint fillPaint;
    public final Paint edgePaint;

    public ShadowPaints() {
        this.shadowPaint.setColor(this.startColor);
        this.clearPaint.setColor(0);
        // Flag 4 is Paint.DITHER_FLAG; edgePaint copies fillPaint's settings at this point, so
        // later changes to one leave the other unchanged.
        Paint paint7 = new Paint(4);
        this.fillPaint = paint7;
        paint7.setStyle(Paint.Style.FILL);
        this.edgePaint = new Paint(paint7);
    }
}
