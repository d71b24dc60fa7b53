/*
 * Replays one call to SdkUtils.loadImage, image loader included. The constructor copies the eleven
 * arguments and three flag words into final fields, and each invoke passes them back in the same
 * order with the composer Compose supplies.
 */
package images;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.layout.ContentScale;

import app.core3.SdkUtils;
import coil.ImageLoader;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restarts SdkUtils.loadImage with the arguments of its last run. The first changed word is marked
 * forced (| 1); the second and the default bits are passed on as given.
 */
public final class ImageLoadCallback implements Function2<Composer, Integer, Unit> {
    public final Object data;
    public final String contentDescription;
    /**
     * The loader passed to the last call; each restart hands this same reference back.
     */
    public final ImageLoader imageLoader;
    public final Modifier modifier;
    public final Function1 transform;
    public final Function1 onState;
    public final Alignment alignment;
    public final ContentScale contentScale;
    public final float alpha;
    public final ColorFilter colorFilter;
    public final int filterQuality;
    /**
     * The call takes two changed words, and invoke sets the forced bit (| 1) only in this first
     * one; for example, 2 is sent as updateChangedFlags(3).
     */
    public final int changed;
    /**
     * Still passed through updateChangedFlags, but without | 1, so a value of 0 goes in as 0.
     */
    public final int changed2;
    /**
     * Handed over as stored, with no update applied.
     */
    public final int defaults;

    public ImageLoadCallback(Object data, String contentDescription, ImageLoader imageLoader, Modifier modifier, Function1 transform, Function1 onState, Alignment alignment, ContentScale contentScale, float alpha, ColorFilter colorFilter, int filterQuality, int changed, int changed2, int defaults) {
        this.data = data;
        this.contentDescription = contentDescription;
        this.imageLoader = imageLoader;
        this.modifier = modifier;
        this.transform = transform;
        this.onState = onState;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.alpha = alpha;
        this.colorFilter = colorFilter;
        this.filterQuality = filterQuality;
        this.changed = changed;
        this.changed2 = changed2;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(Composer composer, Integer ignored) {
        SdkUtils.loadImage(this.data, this.contentDescription, this.imageLoader, this.modifier, this.transform, this.onState, this.alignment, this.contentScale, this.alpha, this.colorFilter, this.filterQuality, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed2), this.defaults);
        return Unit.INSTANCE;
    }
}
