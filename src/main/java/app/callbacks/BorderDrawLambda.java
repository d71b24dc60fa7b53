/*
 * Draw callback that first renders the wrapped content and then strokes a rectangle on top of it.
 * It uses the holder, offset, size and stroke style captured at construction, and returns Unit so
 * it fits a Function1 slot that takes the content draw scope.
 */
package app.callbacks;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import app.reactive.NullChecks;
import drawing.BorderDraw;
import drawing.StrokeStyle;
import kotlin.jvm.functions.Function1;
import graphics.DrawScopeHolder;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class BorderDrawLambda extends Lambda implements Function1 {
    public final DrawScopeHolder brush;
    public final long offset;
    public final long size;
    public final StrokeStyle drawStyle;

    public BorderDrawLambda(DrawScopeHolder drawScopeHolder, long j, long j2, StrokeStyle strokeStyle) {
        super(1);
        this.brush = drawScopeHolder;
        this.offset = j;
        this.size = j2;
        this.drawStyle = strokeStyle;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.graphics.drawscope.ContentDrawScope drawScope = (androidx.compose.ui.graphics.drawscope.ContentDrawScope) obj;
        NullChecks.checkParameterNotNull("$this$onDrawWithContent", drawScope);
        // Content is drawn before the rectangle so the stroke lands over it instead of being
        // covered by it.
        drawScope.drawContent();
        BorderDraw.drawRect(drawScope, this.brush, this.offset, this.size, 0.0f, this.drawStyle, 104);
        return Unit.INSTANCE;
    }
}
