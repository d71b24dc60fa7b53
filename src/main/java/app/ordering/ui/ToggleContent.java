/*
 * A two-argument Compose lambda that calls OrderingComposables.selectionIndicator again with the
 * captured enabled flag; it ignores the incoming int and sends the stored flags, with the low bit
 * set, through updateChangedFlags.
 */
package app.ordering.ui;

import app.classloader.OrderingComposables;
import androidx.compose.runtime.Composer;

public final class ToggleContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final boolean enabled;
    public final int flags;

    public ToggleContent(int flags, boolean enabled) {
        super(2);
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object p2) {
        Composer composer = (Composer) obj;
        int newFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        OrderingComposables.selectionIndicator(enabled, composer, newFlags);
        return kotlin.Unit.INSTANCE;
    }
}
