/*
 * A two-argument Compose lambda that calls OrderingComposables.priceLabel again with the captured
 * price and flags; the variant chooses renderPrice0 or renderPrice1, whose bodies are the same.
 */
package app.ordering.ui;

import com.torlarel.app.ordering.models.ItemPrice;

import app.classloader.OrderingComposables;
import androidx.compose.runtime.Composer;

public final class PriceContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final ItemPrice price;
    public final int flags;

    public PriceContent(ItemPrice modifierPrice, int flags, int variant) {
        super(2);
        this.variant = variant;
        this.price = modifierPrice;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object p2) {
        Composer composer = (Composer) obj;
        switch (this.variant) {
            case 0:
                // The int from the composer goes unused; only the flags captured at construction,
                // with the low bit set and passed through updateChangedFlags, reach priceLabel.
                renderPrice0(composer, ((Number) p2).intValue());
                return kotlin.Unit.INSTANCE;
            default:
                renderPrice1(composer, ((Number) p2).intValue());
                return kotlin.Unit.INSTANCE;
        }
    }

    private void renderPrice0(Composer composer, int changed) {
        int intValue = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        OrderingComposables.priceLabel(this.price, composer, intValue);
    }

    private void renderPrice1(Composer composer, int changed) {
        int intValue = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        OrderingComposables.priceLabel(this.price, composer, intValue);
    }

    public final int variant;
}
