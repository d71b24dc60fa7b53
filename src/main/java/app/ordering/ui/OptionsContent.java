package app.ordering.ui;

import com.torlarel.app.ordering.models.Options;

import app.classloader.OrderingComposables;
import app.ordering.options.k_2;

/**
 * Both variants call optionsGroup with the same arguments. The variant only distinguishes
 * instances.
 */
public final class OptionsContent extends ov.k_2 implements nv.e_2 {
    public final Options options;
    public final boolean enabled;
    /**
     * Passed through unchanged to optionsGroup as the selection callback.
     */
    public final nv.c_2 onSelected;
    public final int flags;

    public OptionsContent(Options modifierGroup, boolean enabled, nv.c_2 onSelected, int flags, int variant) {
        super(2);
        this.variant = variant;
        this.options = modifierGroup;
        this.enabled = enabled;
        this.onSelected = onSelected;
        this.flags = flags;
    }

    @Override
    public final Object C(Object obj, Object p2) {
        k_2 composer = (k_2) obj;
        switch (this.variant) {
            case 0:
                renderOptions(composer, ((Number) p2).intValue());
                return bv.p_2.a;
            default:
                renderOptions(composer, ((Number) p2).intValue());
                return bv.p_2.a;
        }
    }

    /**
     * The incoming changed value is ignored. Bit 0 is forced on in the stored flags before b0,
     * e.g. flags 4 becomes b0(5).
     */
    public final void renderOptions(k_2 composer, int changed) {
        int newFlags;
        switch (variant) {
            case 0:
                newFlags = nh.a_2.b0(flags | 1);
                OrderingComposables.optionsGroup(options, enabled, onSelected, composer, newFlags);
                break;
            default:
                newFlags = nh.a_2.b0(flags | 1);
                OrderingComposables.optionsGroup(options, enabled, onSelected, composer, newFlags);
                break;
        }
    }

    public final int variant;
}
