package graphics;

import androidx.compose.ui.graphics.Brush;

/**
 * The brush a border is painted with (Compose's Brush: a solid colour or a gradient), as the
 * border draw lambdas carry it to drawing.BorderDraw.
 */
public final class DrawScopeHolder {
    public final Brush brush;

    public DrawScopeHolder(Brush brush) {
        this.brush = brush;
    }
}
