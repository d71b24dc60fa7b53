package drawing;

import androidx.compose.ui.graphics.drawscope.DrawStyle;

/**
 * How a border shape is painted (Compose's DrawStyle): Fill for a border that covers the whole
 * area, or a Stroke of the border's width.
 */
public final class StrokeStyle {
    public final DrawStyle style;

    public StrokeStyle(DrawStyle style) {
        this.style = style;
    }
}
