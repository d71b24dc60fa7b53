/*
 * Holds one call's arguments so Compose can run it again. The constructor stores each one in a
 * final field, and each invoke passes them, in the same order, to CompatHelpers.a together with
 * the composer it is given. Only the changed word is rewritten on the way.
 */
package imagecompose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.layout.ContentScale;

import compat.CompatHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restarts the async image composable with the arguments of its last run. The changed flags are
 * marked forced (| 1) and the default bits are passed on as given, so defaults are recomputed.
 */
public final class ButtonClickListener implements Function2<Composer, Integer, Unit> {
    public final Object model;
    public final String contentDescription;
    public final Modifier modifier;
    public final Function1 transform;
    public final Function1 onState;
    public final Alignment alignment;
    public final ContentScale contentScale;
    public final float alpha;
    public final ColorFilter colorFilter;
    public final int filterQuality;
    /**
     * The changed bits of the captured call. invoke ORs in 1 and runs the result through
     * updateChangedFlags before passing it on, so the stored value itself stays the same between
     * restarts.
     */
    public final int changed;
    /**
     * Passed on untouched, unlike changed.
     */
    public final int defaults;

    public ButtonClickListener(Object model, String contentDescription, Modifier modifier, Function1 transform, Function1 onState, Alignment alignment, ContentScale contentScale, float alpha, ColorFilter colorFilter, int filterQuality, int changed, int defaults) {
        this.model = model;
        this.contentDescription = contentDescription;
        this.modifier = modifier;
        this.transform = transform;
        this.onState = onState;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.alpha = alpha;
        this.colorFilter = colorFilter;
        this.filterQuality = filterQuality;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(Composer composer, Integer ignored) {
        CompatHelpers.a(this.model, this.contentDescription, this.modifier, this.transform, this.onState, this.alignment, this.contentScale, this.alpha, this.colorFilter, this.filterQuality, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
