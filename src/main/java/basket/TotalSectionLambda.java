package basket;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.torlarel.app.ordering.models.Total;

import app.core3.OrderBasketComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Restart lambda of the basket's total section: recomposes TotalContent with the captured total
 * and changed flags (bit 0 forced on). Kind 0 is registered when the total is null, kind 1 after
 * the section was drawn; both redraw the same way.
 */
public final class TotalSectionLambda extends Lambda implements Function2 {
    public final Total total;
    public final int changed;
    public final int kind;

    public TotalSectionLambda(Total total, int changed, int kind) {
        super(2);
        this.total = total;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        OrderBasketComposables.TotalContent(total, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
