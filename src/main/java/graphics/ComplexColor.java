package graphics;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Shader;

import androidx.core.content.res.ComplexColorCompat;

/**
 * A color read from a drawable's XML: a plain color, a color state list or a gradient shader
 * (androidx's ComplexColorCompat). kind tells which of them the value was read as.
 */
public final class ComplexColor {
    public final Shader shader;
    public final ColorStateList colorStateList;
    public int color;
    public final int kind;
    /** The inflated library color, when this one was read from a color or gradient resource. */
    public ComplexColorCompat source;

    public ComplexColor(Shader shader, ColorStateList colorStateList, int color, int kind) {
        this.shader = shader;
        this.colorStateList = colorStateList;
        this.color = color;
        this.kind = kind;
    }

    /** The color or gradient of resource id; null when it can't be read. */
    public static ComplexColor inflate(Resources resources, int id, Resources.Theme theme) {
        ComplexColorCompat compat = ComplexColorCompat.inflate(resources, id, theme);
        if (compat == null) {
            return null;
        }
        ComplexColor complexColor = new ComplexColor(compat.getShader(), null, compat.getColor(), 3);
        complexColor.source = compat;
        return complexColor;
    }

    public boolean isGradient() {
        return shader != null;
    }

    public boolean isStateful() {
        return source != null ? source.isStateful() : shader == null && colorStateList != null && colorStateList.isStateful();
    }

    /** Moves the color to the one of the given drawable state; true when it changed. */
    public boolean onStateChanged(int[] stateSet) {
        if (source != null) {
            boolean changed = source.onStateChanged(stateSet);
            color = source.getColor();
            return changed;
        }
        if (isStateful()) {
            int next = colorStateList.getColorForState(stateSet, colorStateList.getDefaultColor());
            if (next != color) {
                color = next;
                return true;
            }
        }
        return false;
    }

    /** Something is drawn: a gradient, or a color that isn't fully transparent. */
    public boolean willDraw() {
        return isGradient() || color != 0;
    }
}
