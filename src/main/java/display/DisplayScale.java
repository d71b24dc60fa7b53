// Stands for androidx.compose.ui.unit.DensityImpl (internal), as an implementation of the public androidx.compose.ui.unit.Density.
package display;

import androidx.compose.ui.unit.Density;

/**
 * A screen density (pixels per dp) paired with the user's font scale (sp per dp); the unit
 * conversions come from Density.
 */
public final class DisplayScale implements Density {
    private final float density;
    private final float fontScale;

    public DisplayScale(float density, float fontScale) {
        this.density = density;
        this.fontScale = fontScale;
    }

    @Override
    public float getDensity() {
        return density;
    }

    @Override
    public float getFontScale() {
        return fontScale;
    }
}
