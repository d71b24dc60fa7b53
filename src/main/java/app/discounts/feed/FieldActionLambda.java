/*
 * Runs a field's action against a DiscountElementViewHolder's fieldRenderer when invoked with no
 * arguments. The constructor used sets kind: field-first gives 0 and holder-first gives 1. Kind 0
 * treats a "submit" action as a selection change on its action route and anything else as
 * navigation to the field content; kind 1 always navigates to the content. A null fieldRenderer
 * makes every path do nothing.
 */
package app.discounts.feed;

import com.torlarel.app.dialog.Field;

import app.actions.ActionHandler;
import kotlin.jvm.functions.Function0;
import lambdas.FunctionLambda;
import kotlin.Unit;
import app.reactive.NullChecks;

public final class FieldActionLambda extends FunctionLambda implements Function0 {
    public final int kind;
    public final Field field;
    public final DiscountElementViewHolder holder;

    public FieldActionLambda(Field field, DiscountElementViewHolder discountElementViewHolder) {
        super(0);
        this.kind = 0;
        this.field = field;
        this.holder = discountElementViewHolder;
    }

    @Override // app.functions.ConfigProvider
    public final Object invoke() {
        // invoke delegates to dispatch and then returns Unit.INSTANCE, the value Function0 callers
        // receive.
        dispatch();
        return Unit.INSTANCE;
    }

    public FieldActionLambda(DiscountElementViewHolder discountElementViewHolder, Field field) {
        super(0);
        this.kind = 1;
        this.holder = discountElementViewHolder;
        this.field = field;
    }

    public final void dispatch() {
        switch (this.kind) {
            case 0:
                // Only an exact "submit" action goes to onSelectionChanged; a null or any other
                // action falls through to navigation.
                if (NullChecks.areEqual(this.field.getAction(), "submit")) {
                    ActionHandler actionHandler = this.holder.fieldRenderer;
                    if (actionHandler != null) {
                        actionHandler.onSelectionChanged(this.field.getActionRoute());
                        return;
                    }
                    return;
                }
                ActionHandler contentHandler = this.holder.fieldRenderer;
                if (contentHandler != null) {
                    contentHandler.navigate(this.field.getContent());
                    return;
                }
                return;
            // Any kind other than 0, which here is 1 from the holder-first constructor, navigates
            // with the field's content.
            default:
                ActionHandler defaultHandler = this.holder.fieldRenderer;
                if (defaultHandler != null) {
                    defaultHandler.navigate(this.field.getContent());
                    return;
                }
                return;
        }
    }
}
