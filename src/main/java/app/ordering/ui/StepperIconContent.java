/*
 * Provides four shared Compose lambdas that each draw one stepper icon: variants 0 and 2 draw the
 * minus drawable described as "Decrement", and variants 1 and 3 draw the add drawable described as
 * "Increment". The static fields minusButton, plusButton, minusButtonAlt and plusButtonAlt hold
 * variants 0, 1, 2 and 3.
 */
package app.ordering.ui;

import com.good2go.app.R;

import androidx.compose.runtime.Composer;

public final class StepperIconContent extends lambdas.FunctionLambda implements kotlin.jvm.functions.Function2 {
    public static final StepperIconContent minusButton;
    public static final StepperIconContent minusButtonAlt;
    public static final StepperIconContent plusButton;
    public static final StepperIconContent plusButtonAlt;
    public final int variant;

    static {
        // An instance holds nothing but its variant, so one object per variant is created here and
        // reused.
        StepperIconContent StepperIconContent1 = new StepperIconContent(0);
        StepperIconContent StepperIconContent2 = new StepperIconContent(1);

        StepperIconContent StepperIconContent5 = new StepperIconContent(2);
        StepperIconContent StepperIconContent3 = new StepperIconContent(3);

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
        // Drawing is skipped through skipToGroupEnd only when the changed bits masked with 11
        // equal 2 and the composer reports that it is skipping; otherwise the icon is emitted.
        if ((changed & 11) == 2) {
            Composer composerImpl = composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }

        switch (variant) {
            case 0:
                StepperIcons.StepperIcon(R.drawable.ic_minus, "Decrement", composer, 0);
                break;
            case 1:
                StepperIcons.StepperIcon(R.drawable.ic_add, "Increment", composer, 0);
                break;
            case 2:
                StepperIcons.StepperIcon(R.drawable.ic_minus, "Decrement", composer, 0);
                break;
            default:
                StepperIcons.StepperIcon(R.drawable.ic_add, "Increment", composer, 0);
                break;
        }
    }
}
