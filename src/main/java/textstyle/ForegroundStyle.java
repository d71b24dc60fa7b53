package textstyle;

import app.reactive.NullChecks;
import kotlin.jvm.functions.Function0;

/** How text is painted: a brush with an alpha, or unspecified ({@link ReceiptsFragment#NONE}). */
public interface ForegroundStyle {
    float getAlpha();

    /** This style, or the one fallback gives when this one is unspecified. */
    default ForegroundStyle takeOrElse(Function0 fallback) {
        return NullChecks.areEqual(this, ReceiptsFragment.NONE) ? (ForegroundStyle) fallback.invoke() : this;
    }
}
