/*
 * Holds a foreground style that paints text with a shader brush at an alpha, and compares by
 * value: two styles are equal when their brushes are equal and their alphas match.
 */
package textstyle;

import androidx.compose.ui.graphics.ShaderBrush;

/** Text painted with a shader brush at the given alpha (NaN when the alpha is not set). */
public final class BrushStyle implements ForegroundStyle {
    public final ShaderBrush brush;
    public final float alpha;

    public BrushStyle(ShaderBrush brush, float alpha) {
        this.brush = brush;
        this.alpha = alpha;
    }

    @Override
    public float getAlpha() {
        return alpha;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BrushStyle)) return false;
        BrushStyle style = (BrushStyle) other;
        // Float.compare makes two NaN alphas equal, which == would not, so styles with an unset
        // alpha still match, in step with Float.hashCode.
        return brush.equals(style.brush) && Float.compare(alpha, style.alpha) == 0;
    }

    @Override
    public int hashCode() {
        return brush.hashCode() * 31 + Float.hashCode(alpha);
    }

    @Override
    public String toString() {
        return "BrushStyle(value=" + brush + ", alpha=" + alpha + ")";
    }
}
