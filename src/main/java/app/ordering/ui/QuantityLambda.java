/*
 * Draws a captured Quantity again with its index and change callback, taking the composer from the
 * first argument. invoke delegates to renderQuantity, and every kind branch in both methods leads
 * to the same ContinuationRunner.renderQuantity call, so kind does not change what is drawn. The
 * captured change flags get their lowest bit set and pass through
 * ServiceLocator.updateChangedFlags before the call.
 */
package app.ordering.ui;

import com.torlarel.app.ordering.models.Quantity;

import app.classloader.ContinuationRunner;
import app.ordering.options.UiComposer;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import app.instabug.core2.ServiceLocator;

public final class QuantityLambda extends Lambda implements Function2 {
    public final Function1 onChange;
    /**
     * Position of this quantity, forwarded unchanged to the renderer together with onChange.
     */
    public final int index;
    public final Quantity quantity;
    public final int changed;
    public final int kind;

    public QuantityLambda(Quantity quantity, int i, Function1 contentClickListener, int i2, int i3) {
        super(2);
        this.kind = i3;
        this.quantity = quantity;
        this.index = i;
        this.onChange = contentClickListener;
        this.changed = i2;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                UiComposer composer = (UiComposer) obj;
                // The int argument is passed to renderQuantity, which does not forward it to the
                // renderer.
                int resultKey = ((Number) obj2).intValue();
                renderQuantity( composer, resultKey );
                return unit;
            }
            default: {
                UiComposer composer = (UiComposer) obj;
                int resultKey = ((Number) obj2).intValue();
                renderQuantity( composer, resultKey );
                return unit;
            }
        }
    }

    public final void renderQuantity(UiComposer composer, int resultKey) {
        switch (this.kind) {
            case 0:
                ContinuationRunner.renderQuantity(quantity, index, onChange, composer, ServiceLocator.updateChangedFlags(changed | 1));
                return;
            default:

                ContinuationRunner.renderQuantity(quantity, index, onChange, composer, ServiceLocator.updateChangedFlags(changed | 1));
                return;
        }
    }
}
