package app.ordering.ui;

import com.good2go.app.R;

import c1.t_2;
import app.ordering.options.b0_2;
import androidx.compose.runtime.Composer;
import z.p_2;

/**
 * Four shared instances. Variants 0 and 2 draw the minus icon, 1 and 3 the plus icon, each with
 * its own accessibility label.
 */
public final class StepperIconContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final StepperIconContent minusButton;
    public static final StepperIconContent minusButtonAlt;
    public static final StepperIconContent plusButton;
    public static final StepperIconContent plusButtonAlt;
    public final int variant;

    static {
        StepperIconContent StepperIconContent1 = new StepperIconContent(0);
        StepperIconContent StepperIconContent2 = new StepperIconContent(1);

        StepperIconContent StepperIconContent5 = new StepperIconContent(2);
        StepperIconContent StepperIconContent3 = new StepperIconContent(3);

        // Mapping: minusButton=0, plusButton=1, minusButtonAlt=2, plusButtonAlt=3.
        plusButton = StepperIconContent2;
        minusButton = StepperIconContent1;
        plusButtonAlt = StepperIconContent3;

        minusButtonAlt = StepperIconContent5;
    }

    public StepperIconContent(int variant) {
        super(2);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj, Object p2) {
        Composer composer = (Composer) obj;
        switch (this.variant) {
            case 0:
                renderIcon(composer, ((Number) p2).intValue());
                return kotlin.Unit.INSTANCE;
            case 1:
                renderIcon(composer, ((Number) p2).intValue());
                return kotlin.Unit.INSTANCE;
            case 2:
                renderIcon(composer, ((Number) p2).intValue());
                return kotlin.Unit.INSTANCE;
            default:
                renderIcon(composer, ((Number) p2).intValue());
                return kotlin.Unit.INSTANCE;
        }
    }

    public final void renderIcon(Composer composer, int changed) {
        // Skips drawing when the changed bits show no new input and the composer allows skipping.
        if ((changed & 11) == 2) {
            b0_2 composerImpl = (b0_2) composer;
            if (composerImpl.C()) {
                composerImpl.W();
                return;
            }
        }

        switch (variant) {
            case 0:
                t_2.a(p_2.l(R.drawable.ic_minus, composer), "Decrement", null, 0L, composer, 56, 12);
                break;
            case 1:
                t_2.a(p_2.l(R.drawable.ic_add, composer), "Increment", null, 0L, composer, 56, 12);
                break;
            case 2:
                t_2.a(p_2.l(R.drawable.ic_minus, composer), "Decrement", null, 0L, composer, 56, 12);
                break;
            default:
                t_2.a(p_2.l(R.drawable.ic_add, composer), "Increment", null, 0L, composer, 56, 12);
                break;
        }
    }
}
