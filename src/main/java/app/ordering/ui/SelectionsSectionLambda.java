/*
 * Draws one of two selection renderers again from captured arguments. The five-argument
 * constructor takes a kind and stores a Selections and a Function1, which kinds 0 and 1 pass to
 * OrderBasketComposables.renderSelections. The four-argument constructor sets kind to 2 and stores
 * a SelectionContent and a SelectionHandler, which go to SelectionComposables.renderSelectionRow.
 * invoke always forwards to renderSelections, and each path sets the lowest bit of the captured
 * flags and passes them through ServiceLocator.updateChangedFlags.
 */
package app.ordering.ui;

import com.torlarel.app.ordering.models.Selections;

import app.core3.OrderBasketComposables;
import app.instabug.core2.ServiceLocator;
import app.ordering.options.UiComposer;

import handlers.SelectionHandler;
import selection.SelectionContent;
import widgets.SelectionComposables;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

/**
 * The fields are typed Object because kind 2 holds SelectionContent and SelectionHandler, while
 * other kinds hold Selections and Function1.
 */
public final class SelectionsSectionLambda extends Lambda implements Function2 {
    public final Object onChange;
    public final Object selections;

    public final int changed;
    public final boolean editable;
    public final int kind;

    /**
     * Only kind 0 or 1 suits these argument types: any other value sends them to the row renderer,
     * where the casts to SelectionContent and SelectionHandler throw ClassCastException.
     */
    public SelectionsSectionLambda( Selections selections, boolean z, Function1 contentClickListener, int i, int i2 ) {
        super(2);
        this.kind = i2;
        this.selections = selections;
        this.editable = z;
        this.onChange = contentClickListener;
        this.changed = i;
    }

    public SelectionsSectionLambda( boolean z, SelectionContent selections, SelectionHandler onChange, int i) {
        super(2);
        this.kind = 2;
        this.editable = z;
        this.selections = selections;
        this.onChange = onChange;
        this.changed = i;
    }

    @Override
    public Object invoke( Object obj, Object obj2 ) {
        Unit unit = Unit.INSTANCE;
        switch ( this.kind ) {
            case 0:
            case 1:
            default:
                UiComposer composer = (UiComposer) obj;
                // resultKey is not passed on to either renderer.
                int resultKey = ((Number) obj2).intValue();
                renderSelections( composer, resultKey );
                return unit;
        }
    }

    /**
     * The casts rely on the pairing the constructors set up; kind decides both which renderer runs
     * and how the two Object fields are read.
     */
    public final void renderSelections( UiComposer composer, int resultKey ) {
        switch ( this.kind ) {
            case 0:
                OrderBasketComposables.renderSelections( (Selections) selections, editable, (Function1) onChange, composer, ServiceLocator.updateChangedFlags(changed | 1) );
                return;
            case 1:
                OrderBasketComposables.renderSelections( (Selections) selections, editable, (Function1) onChange, composer, ServiceLocator.updateChangedFlags(changed | 1) );
                return;
            default:
                SelectionComposables.renderSelectionRow( editable, (SelectionContent) selections, (SelectionHandler) onChange, composer, ServiceLocator.updateChangedFlags(changed | 1) );
                return;
        }
    }
}
