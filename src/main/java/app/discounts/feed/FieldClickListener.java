/*
 * Click listener tied to a field inside a DiscountElementViewHolder. Every kind value, 0, 1 or any
 * other, takes the same path: check the holder and field, then pass the field's content to the
 * holder's fieldRenderer through navigate. So a caller can pass any int without changing the
 * behavior. A null fieldRenderer makes the click do nothing.
 */
package app.discounts.feed;

import android.view.View;

import com.torlarel.app.dialog.Field;

import app.actions.ActionHandler;
import app.reactive.NullChecks;

public final class FieldClickListener implements View.OnClickListener {
    public final int kind;
    public final DiscountElementViewHolder holder;
    public final Field field;

    public FieldClickListener(int kind, Field field, DiscountElementViewHolder holder) {
        this.kind = kind;
        this.holder = holder;
        this.field = field;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (this.kind) {
            case 0: {
                DiscountElementViewHolder owner = this.holder;
                Field clicked = this.field;
                // The holder and field are checked with NullChecks before use, under the labels
                // this$0 and $field.
                NullChecks.checkParameterNotNull("this$0", owner);
                NullChecks.checkParameterNotNull("$field", clicked);
                ActionHandler actionHandler = owner.fieldRenderer;
                if (actionHandler != null) {
                    // The field's content, not its action, is passed, so the "submit" handling in
                    // FieldActionLambda does not apply to these clicks.
                    actionHandler.navigate(clicked.getContent());
                    return;
                }
                return;
            }
            case 1: {
                DiscountElementViewHolder owner = this.holder;
                Field clicked = this.field;
                NullChecks.checkParameterNotNull("this$0", owner);
                NullChecks.checkParameterNotNull("$field", clicked);
                ActionHandler actionHandler = owner.fieldRenderer;
                if (actionHandler != null) {
                    actionHandler.navigate(clicked.getContent());
                    return;
                }
                return;
            }
            default: {
                DiscountElementViewHolder owner = this.holder;
                Field clicked = this.field;
                NullChecks.checkParameterNotNull("this$0", owner);
                NullChecks.checkParameterNotNull("$field", clicked);
                ActionHandler actionHandler = owner.fieldRenderer;
                if (actionHandler != null) {
                    actionHandler.navigate(clicked.getContent());
                    return;
                }
                return;
            }
        }
    }
}
