package app.ordering.ui;

import com.torlarel.app.ordering.models.ItemPrice;

import app.classloader.OrderingComposables;
import app.ordering.options.k_2;

/**
 * Both variants render the same price label. The variant only distinguishes instances.
 */
public final class PriceContent extends ov.k_2 implements nv.e_2 {
    public final ItemPrice price;
    public final int flags;

    public PriceContent(ItemPrice modifierPrice, int flags, int variant) {
        super(2);
        this.variant = variant;
        this.price = modifierPrice;
        this.flags = flags;
    }

    @Override
    public final Object C(Object obj, Object p2) {
        k_2 composer = (k_2) obj;
        switch (this.variant) {
            case 0:
                renderPrice0(composer, ((Number) p2).intValue());
                return bv.p_2.a;
            default:
                renderPrice1(composer, ((Number) p2).intValue());
                return bv.p_2.a;
        }
    }

    private void renderPrice0(k_2 composer, int changed) {
        // The incoming changed value is ignored. Bit 0 is forced on in the stored flags before b0,
        // e.g. flags 6 becomes b0(7).
        int intValue = nh.a_2.b0(this.flags | 1);
        OrderingComposables.priceLabel(this.price, composer, intValue);
    }

    private void renderPrice1(k_2 composer, int changed) {
        int intValue = nh.a_2.b0(this.flags | 1);
        OrderingComposables.priceLabel(this.price, composer, intValue);
    }

    public final int variant;
}
