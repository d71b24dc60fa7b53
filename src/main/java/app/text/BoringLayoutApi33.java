package app.text;

import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;

/**
 * BoringLayout creation from API 33, where the fallback line spacing can be chosen.
 */
public final class BoringLayoutApi33 {

    private BoringLayoutApi33() {
    }

    /**
     * The text is ellipsized within width when ellipsize is set.
     */
    public static BoringLayout create(CharSequence text, TextPaint paint, int width, Layout.Alignment alignment,
            float lineSpacingMultiplier, float lineSpacingExtra, BoringLayout.Metrics metrics, boolean includePadding,
            boolean useFallbackLineSpacing, TextUtils.TruncateAt ellipsize, int ellipsizedWidth) {
        return new BoringLayout(text, paint, width, alignment, lineSpacingMultiplier, lineSpacingExtra, metrics,
                includePadding, ellipsize, ellipsizedWidth, useFallbackLineSpacing);
    }
}
