package app.ordering.ui;

import functions.ConfigProvider;
import functions.ContentClickListener;

import core.Unit;

import runtime.FunctionLambda;

/**
 * Step callback: kind 0 reports position - 1 and any other kind reports position + 1. No bounds
 * are applied, so position 0 with kind 0 sends -1.
 */
public final class QuantityStepperLambda extends FunctionLambda implements ConfigProvider {
    public final ContentClickListener onChange;
    public final int position;
    public final int kind;

    public QuantityStepperLambda(int i, int i2, ContentClickListener contentClickListener) {
        super(0);
        this.kind = i2;
        this.onChange = contentClickListener;
        this.position = i;
    }

    @Override
    public Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = position;
        ContentClickListener onChange = this.onChange;
        switch (this.kind) {
            case 0:
                switch (this.kind) {
                    case 0:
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
