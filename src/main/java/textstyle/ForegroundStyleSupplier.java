package textstyle;

import kotlin.jvm.functions.Function0;

/** Hands back a fixed style as the fallback of {@link ForegroundStyle#takeOrElse}; kind 1 is the only kind used. */
public final class ForegroundStyleSupplier implements Function0 {
    public final ForegroundStyle style;
    public final int kind;

    public ForegroundStyleSupplier(ForegroundStyle style, int kind) {
        this.style = style;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return style;
    }
}
