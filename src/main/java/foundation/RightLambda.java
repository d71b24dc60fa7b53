package foundation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.torlarel.app.ordering.models.Right;

import app.core3.OrderBasketComposables;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Restart lambda of a details row's right-hand element: recomposes RightContent with the captured
 * element, route callback and changed flags (bit 0 forced on).
 */
public final class RightLambda extends Lambda implements Function2 {
    public final Right right;
    public final Function1 onRouteClick;
    public final int changed;
    public final int kind;

    public RightLambda(Right right, Function1 onRouteClick, int changed, int kind) {
        super(2);
        this.right = right;
        this.onRouteClick = onRouteClick;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        OrderBasketComposables.RightContent(right, onRouteClick, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
