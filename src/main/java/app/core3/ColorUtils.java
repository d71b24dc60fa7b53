package app.core3;

import androidx.compose.ui.graphics.ColorKt;

/** Colours of the app's config for Compose screens. */
public final class ColorUtils {
    private ColorUtils() {
    }

    /**
     * A "#RRGGBB" or "#AARRGGBB" string as a Compose Color value (its packed long, as Java sees the
     * value class). Throws IllegalArgumentException on a string android.graphics.Color can't read.
     */
    public static long parseComposeColor(String color) {
        return ColorKt.Color(android.graphics.Color.parseColor(color));
    }
}
