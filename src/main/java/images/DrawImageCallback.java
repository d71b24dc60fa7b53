/*
 * Replays one call to SdkUtils.drawImage. The constructor captures its seven arguments and its
 * changed word in final fields, and every invoke hands them back, in the call's order, with the
 * composer it receives.
 */
package images;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

import app.core3.SdkUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restarts SdkUtils.drawImage with the arguments of its last run, its changed flags marked forced
 * (| 1).
 */
public final class DrawImageCallback implements Function2<Composer, Integer, Unit> {
    public final Modifier modifier;
    public final Painter painter;
    public final String contentDescription;
    public final Alignment alignment;
    public final ContentScale contentScale;
    public final float alpha;
    public final ColorFilter colorFilter;
    /**
     * The changed word of the captured call. invoke passes updateChangedFlags(changed | 1), so the
     * low bit is set whatever it held; for example, 4 becomes 5 before the update.
     */
    public final int changed;

    public DrawImageCallback(Modifier modifier, Painter painter, String contentDescription, Alignment alignment, ContentScale contentScale, float alpha, ColorFilter colorFilter, int changed) {
        this.modifier = modifier;
        this.painter = painter;
        this.contentDescription = contentDescription;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.alpha = alpha;
        this.colorFilter = colorFilter;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(Composer composer, Integer ignored) {
        SdkUtils.drawImage(this.modifier, this.painter, this.contentDescription, this.alignment, this.contentScale, this.alpha, this.colorFilter, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
