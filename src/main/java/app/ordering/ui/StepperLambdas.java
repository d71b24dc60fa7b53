/*
 * Wraps each StepperIconContent singleton in a ComposableLambda through
 * AppUtils.createComposableLambda, using a fixed key and false; the ...IconLambda fields wrap
 * minusButton and plusButton, and the ...ButtonLambda fields wrap the Alt instances.
 */
package app.ordering.ui;

import utils.AppUtils;
import androidx.compose.runtime.internal.ComposableLambda;

public abstract class StepperLambdas {
    public static final ComposableLambda minusButtonLambda = AppUtils.createComposableLambda(-233296255, StepperIconContent.minusButtonAlt, false);
    public static final ComposableLambda minusIconLambda = AppUtils.createComposableLambda(1215808200, StepperIconContent.minusButton, false);
    public static final ComposableLambda plusButtonLambda = AppUtils.createComposableLambda(-473863176, StepperIconContent.plusButtonAlt, false);
    public static final ComposableLambda plusIconLambda = AppUtils.createComposableLambda(1150828785, StepperIconContent.plusButton, false);
}
