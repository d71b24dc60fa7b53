package app.ordering.ui;

import app.classloader.OrderingComposables;
import app.ordering.options.k_2;

public final class ToggleContent extends ov.k_2 implements nv.e_2 {
    public final boolean enabled;
    public final int flags;

    public ToggleContent(int flags, boolean enabled) {
        super(2);
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override
    public final Object C(Object obj, Object p2) {
        k_2 composer = (k_2) obj;
        // The changed argument is ignored. Bit 0 is forced on in the stored flags, e.g. flags 0
        // becomes b0(1).
        int newFlags = nh.a_2.b0(flags | 1);
        OrderingComposables.selectionIndicator(enabled, composer, newFlags);
        return bv.p_2.a;
    }
}
