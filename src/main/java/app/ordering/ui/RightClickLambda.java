/*
 * A no-argument click action that passes the captured Right to the captured selection callback.
 * invoke calls dispatchRight and returns Unit. Kind 0, kind 1 and every other kind make the same
 * single call, so kind has no effect on the outcome.
 */
package app.ordering.ui;

import com.torlarel.app.ordering.models.Right;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class RightClickLambda extends Lambda implements Function0 {
    public final Function1 onSelect;
    public final Right right;
    public final int kind;

    public RightClickLambda(Function1 contentClickListener, Right right, int i) {
        super(0);
        this.kind = i;
        this.onSelect = contentClickListener;
        this.right = right;
    }

    /**
     * Calls the callback exactly once per invoke, with the same Right object every time.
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
