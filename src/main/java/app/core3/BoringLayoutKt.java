/*
 * Builds an android.text.BoringLayout for single-line text. It picks between an API 33 (TIRAMISU)
 * or newer path, which honours fallback line spacing, and an older path that takes no such
 * argument.
 */
package app.core3;

import android.os.Build;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextUtils;
import app.reactive.NullChecks;
import app.text.BoringLayoutApi33;
import app.text.BoringLayoutLegacy;
import android.text.TextPaint;

public abstract class BoringLayoutKt {
    public static BoringLayout createBoringLayout(CharSequence text, TextPaint paint, int width, BoringLayout.Metrics metrics, Layout.Alignment alignment, boolean includePad, boolean useFallbackLineSpacing, TextUtils.TruncateAt ellipsize, int maxLines) {
        NullChecks.checkParameterNotNull("text", text);
        NullChecks.checkParameterNotNull("paint", paint);
        NullChecks.checkParameterNotNull("alignment", alignment);
        // Width and maxLines must be zero or more. A negative value fails with
        // IllegalArgumentException before any layout is built.
        boolean condition = width >= 0;
        if (!condition) throw new IllegalArgumentException("Failed requirement.".toString());
        condition = maxLines >= 0;
        if (!condition) throw new IllegalArgumentException("Failed requirement.".toString());
        // Both paths pass a spacing multiplier of 1.0 and no extra spacing. useFallbackLineSpacing
        // is dropped below TIRAMISU because the legacy create call has no parameter for it.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ?
                BoringLayoutApi33.create(text, paint, width, alignment, 1.0F, 0F, metrics, includePad, useFallbackLineSpacing, ellipsize, maxLines) :
                BoringLayoutLegacy.create(text, paint, width, alignment, 1.0F, 0F, metrics, includePad, ellipsize, maxLines);
    }
}
