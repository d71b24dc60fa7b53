/*
 * Draw callback that renders the content first and then one of three rounded-rectangle variants.
 * When enabled, it draws with the brush at the default offset and size. Otherwise, when the value
 * read from color is below radius, it draws inside a clip inset by strokeWidth on each side and
 * restores the canvas and its size afterwards. In the remaining case it draws at the captured
 * offset and size with the captured paint.
 */
package app.callbacks;

import androidx.compose.foundation.a_2;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import app.reactive.NullChecks;
import drawing.BorderDraw;
import drawing.DrawCanvas;
import drawing.ShadowCanvas;
import drawing.ShadowPaint;
import kotlin.jvm.functions.Function1;
import geometry.FloatMath;
import geometry.SizeMath;
import graphics.DrawScopeHolder;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ShadowDrawLambda extends Lambda implements Function1 {
    public final float radius;
    public final float strokeWidth;
    public final boolean enabled;
    public final long color;
    public final long size;
    public final long offset;
    public final DrawScopeHolder brush;
    public final ShadowPaint paint;

    public ShadowDrawLambda(boolean z, DrawScopeHolder brush, long color, float radius, float strokeWidth, long offset, long size, ShadowPaint shadowPaint) {
        super(1);
        this.enabled = z;
        this.brush = brush;
        this.color = color;
        this.radius = radius;
        this.strokeWidth = strokeWidth;
        this.offset = offset;
        this.size = size;
        this.paint = shadowPaint;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        NullChecks.checkParameterNotNull("$this$onDrawWithContent", drawScope);
        drawScope.drawContent();
        // The branches are exclusive: enabled is checked first, and the radius test runs only when
        // it is false.
        if (this.enabled) {
            BorderDraw.drawRoundRect(drawScope, this.brush, 0L, 0L, this.color, null, 246);
        } else if (FloatMath.x(this.color) < this.radius) {
            // Clip to the inset area before drawing.
            float f = this.strokeWidth;
            DrawCanvas drawScopeHolder = drawScope.drawCanvas;
            float minDimension = SizeMath.width(drawScopeHolder.size());
            float dimension = this.strokeWidth;
            // The clip spans strokeWidth to width minus strokeWidth and strokeWidth to height
            // minus strokeWidth, e.g. 100 by 60 with 4 gives 4,4 to 96,56.
            float minOffset = SizeMath.height(drawScopeHolder.size()) - dimension;
            DrawScopeHolder brushHolder = this.brush;
            long brush = this.color;
            ShadowCanvas canvasScope = drawScopeHolder.context;
            // The size is captured before the clipped draw and set back after restore.
            long offset = canvasScope.size();
            // save and restore bracket the clip so that it is dropped once this draw finishes.
            canvasScope.canvas().save();
            canvasScope.owner.scope.canvas().clipRect(f, f, minDimension - dimension, minOffset, 0);
            BorderDraw.drawRoundRect(drawScope, brushHolder, 0L, 0L, brush, null, 246);
            canvasScope.canvas().restore();
            canvasScope.setSize(offset);
        } else {
            BorderDraw.drawRoundRect(drawScope, this.brush, this.offset, this.size, a_2.h(this.radius, this.color), this.paint, 208);
        }
        return Unit.INSTANCE;
    }
}
