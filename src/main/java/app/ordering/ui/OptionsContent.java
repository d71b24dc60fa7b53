/*
 * A two-argument Compose lambda taking a Composer and an int that calls
 * OrderingComposables.optionsGroup again with the options, enabled flag and selection callback
 * captured at construction. Both variant branches behave the same.
 */
package app.ordering.ui;

import com.torlarel.app.ordering.models.Options;

import app.classloader.OrderingComposables;
import androidx.compose.runtime.Composer;

public final class OptionsContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final Options options;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function1 onSelected;
    public final int flags;

    public OptionsContent(Options modifierGroup, boolean enabled, kotlin.jvm.functions.Function1 onSelected, int flags, int variant) {
        super(2);
        this.variant = variant;
        this.options = modifierGroup;
        this.enabled = enabled;
        this.onSelected = onSelected;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object p2) {
        Composer composer = (Composer) obj;
        switch (this.variant) {
            case 0:
                // The incoming int is converted, but renderOptions ignores it and uses the stored
                // flags instead.
                renderOptions(composer, ((Number) p2).intValue());
                return kotlin.Unit.INSTANCE;
            default:
                renderOptions(composer, ((Number) p2).intValue());
                return kotlin.Unit.INSTANCE;
        }
    }

    public final void renderOptions(Composer composer, int changed) {
        int newFlags;
        switch (variant) {
            case 0:
                // Sets the low bit on the captured flags and passes them through
                // updateChangedFlags, the form Compose uses when a restart scope calls a
                // composable again with its original arguments.
                newFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                OrderingComposables.optionsGroup(options, enabled, onSelected, composer, newFlags);
                break;
            default:
                newFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                OrderingComposables.optionsGroup(options, enabled, onSelected, composer, newFlags);
                break;
        }
    }

    public final int variant;
}
