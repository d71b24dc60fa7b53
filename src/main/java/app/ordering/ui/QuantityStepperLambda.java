/*
 * A no-argument click action that reports a neighbouring position to the captured callback: kind 0
 * sends position minus one, and any other kind sends position plus one. The outer switch repeats
 * the inner one, so kind alone decides the direction.
 */
package app.ordering.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class QuantityStepperLambda extends Lambda implements Function0 {
    public final Function1 onChange;
    public final int position;
    public final int kind;

    public QuantityStepperLambda(int i, int i2, Function1 contentClickListener) {
        super(0);
        this.kind = i2;
        this.onChange = contentClickListener;
        this.position = i;
    }

    @Override
    public Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = position;
        Function1 onChange = this.onChange;
        switch (this.kind) {
            case 0:
                switch (this.kind) {
                    case 0:
                        // No bound is applied: position 0 with kind 0 sends -1, and the callback
                        // receives it as it is.
                        onChange.invoke(i - 1);
                        return unit;
                    default:

                        onChange.invoke(i + 1);
                        return unit;
                }
            default:

                switch (this.kind) {
                    case 0:
                        onChange.invoke(i - 1);
                        return unit;
                    default:

                        onChange.invoke(i + 1);
                        return unit;
                }
        }

    }
}
