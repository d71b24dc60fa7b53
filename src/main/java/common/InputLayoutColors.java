package common;

import android.content.res.ColorStateList;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Colours a text input layout's floating hint and its box stroke with one colour, the way the SDK's
 * forms mark a field as focused (the SDK's primary colour) or in error (the error colour).
 */
public final class InputLayoutColors {
    private InputLayoutColors() {
    }

    /** Does nothing when layout is null. */
    public static void setColor(TextInputLayout layout, int color) {
        if (layout == null) {
            return;
        }
        ColorStateList colors = ColorStateList.valueOf(color);
        layout.setDefaultHintTextColor(colors);
        layout.setHintTextColor(colors);
        layout.setBoxStrokeColor(color);
    }
}
