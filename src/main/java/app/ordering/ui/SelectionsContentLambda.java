/*
 * Draws the order selections again with the captured state, button variant and three callbacks,
 * taking the composer from the first argument. The second argument is unboxed and discarded. The
 * captured change flags get their lowest bit set and pass through
 * ServiceLocator.updateChangedFlags before the call.
 */
package app.ordering.ui;

import app.classloader.ContinuationRunner;
import app.instabug.core2.ServiceLocator;
import app.ordering.options.UiComposer;

import app.ui.ButtonVariant;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class SelectionsContentLambda extends Lambda implements Function2 {
    public final Function2 onConfirm;
    public final Function1 onDismiss;
    public final Function1 onSelect;
    public final int changed;
    public final OrderItemUiState state;
    public final ButtonVariant type;

    public SelectionsContentLambda( OrderItemUiState orderItemUiState, ButtonVariant buttonVariant, Function1 contentClickListener, Function2 function2, Function1 contentClickListener2, int i ) {
        super(2);
        this.state = orderItemUiState;
        this.type = buttonVariant;
        this.onSelect = contentClickListener;
        // Two-argument confirm callback, passed to the renderer between onSelect and onDismiss in
        // the order its parameter list expects.
        this.onConfirm = function2;
        this.onDismiss = contentClickListener2;
        this.changed = i;
    }

    @Override
    public Object invoke( Object obj, Object obj2 ) {
        UiComposer composer = (UiComposer) obj;
        ((Number) obj2).intValue();
           ContinuationRunner.renderOrderSelections(state, type, onSelect, onConfirm, onDismiss, composer, ServiceLocator.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
