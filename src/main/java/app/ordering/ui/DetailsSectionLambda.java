/*
 * Draws a captured Details section again with the captured action callback, taking the composer
 * from the first argument and an int from the second. Every value of kind leads to the same
 * renderDetails call. The stored change flags get their lowest bit set and pass through
 * ServiceLocator.updateChangedFlags before being handed on.
 */
package app.ordering.ui;

import com.torlarel.app.ordering.models.Details;

import app.core3.OrderBasketComposables;
import app.instabug.core2.ServiceLocator;
import app.ordering.options.UiComposer;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class DetailsSectionLambda extends Lambda implements Function2 {
    public final int kind;
    public final Function1 onAction;
    /**
     * Flags captured from the original render call; invoke ORs in 1 before passing them to
     * updateChangedFlags.
     */
    public final int changed;
    public final Details details;

    public DetailsSectionLambda(Details details, Function1 contentClickListener, int i, int i2) {
        super(2);
        this.kind = i2;
        this.details = details;
        this.onAction = contentClickListener;
        this.changed = i;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                UiComposer composer = (UiComposer) obj;
                // The second argument is unboxed but never passed to renderDetails, so its value
                // has no effect.
                int resultKey = ((Number) obj2).intValue();
                switch (this.kind) {
                    case 0:
                    default:
                        OrderBasketComposables.renderDetails(details, onAction, composer, ServiceLocator.updateChangedFlags(changed | 1));
                        return unit;
                }
            }
            default: {
                UiComposer composer = (UiComposer) obj;
                int resultKey = ((Number) obj2).intValue();
                switch (this.kind) {
                    case 0:
                    default:
                        OrderBasketComposables.renderDetails(details, onAction, composer, ServiceLocator.updateChangedFlags(changed | 1));
                        return unit;
                }
            }
        }
    }
}
