package app.ordering.ui;

import com.torlarel.app.ordering.models.Right;

import core.Unit;

import functions.ConfigProvider;
import functions.ContentClickListener;

import runtime.FunctionLambda;

/**
 * No-argument click callback that hands the captured right to onSelect.
 */
public final class RightClickLambda extends FunctionLambda implements ConfigProvider {
    public final ContentClickListener onSelect;
    public final Right right;
    public final int kind;

    public RightClickLambda(ContentClickListener contentClickListener, Right right, int i) {
        super(0);
        this.kind = i;
        this.onSelect = contentClickListener;
        this.right = right;
    }

    /**
     * Every kind dispatches the same right to the same callback.
     */
    public final void dispatchRight() {
        switch (this.kind) {
            case 0:

                this.onSelect.invoke(this.right);
                return;
            case 1:

                this.onSelect.invoke(this.right);
                return;
            default:
                this.onSelect.invoke(this.right);
                return;
        }
    }

    @Override
    public Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                dispatchRight();
                return unit;
            case 1:
                dispatchRight();
                return unit;
            default:
                dispatchRight();
                return unit;
        }
    }
}
