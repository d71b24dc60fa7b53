/*
 * Keeps a dialog's outgoing form data in step with what the user types into one field. Each text
 * change writes under the field's name into the map from getDataToSend on the view holder,
 * replacing the earlier entry, so the map always holds the latest text. For type 1 the typed text
 * is read as an option label, the matching option's value is stored instead, and that value may
 * also go to saveState.
 */
package app.discounts.feed;

import android.text.Editable;
import android.text.TextWatcher;

import com.torlarel.app.dialog.Content;
import com.torlarel.app.dialog.Field;
import com.torlarel.app.dialog.InputOption;

public final class FieldTextWatcher implements TextWatcher {

    /**
     * Fixed at construction; 1 selects option-label lookup, while 0 and every other value store
     * the raw text.
     */
    public final int type;
    public final Field field;
    public final DiscountElementViewHolder dialog;

    public FieldTextWatcher(int type, Field field, DiscountElementViewHolder dialog) {
        this.type = type;
        this.field = field;
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (type) {
            case 0:
                // Fields without a name are skipped, since there is no key to store the text
                // under.
                if (field.getName() != null) {
                    dialog.getDataToSend().put(field.getName(), String.valueOf(s));
                }
                break;
            case 1:
                if (field.getName() != null) {
                    Content content = field.getContent();
                    // The selected label is mapped back to its option value
                    InputOption sub = null;
                    if (content != null && content.getInputOptions() != null) {
                        for (InputOption inputOption : content.getInputOptions()) {
                            // Intrinsics.areEqual compares null-safely, so an option with a null
                            // label is passed over instead of throwing.
                            if (kotlin.jvm.internal.Intrinsics.areEqual(inputOption.getLabel(), String.valueOf(s))) {
                                sub = inputOption;
                                break;
                            }
                        }
                    }
                    dialog.getDataToSend().put(field.getName(), String.valueOf(sub != null ? sub.getValue() : null));
                    Content content2 = field.getContent();
                    // saveState runs only when the content's flag is exactly Boolean.TRUE; a null
                    // flag counts as off.
                    if (content2 != null && kotlin.jvm.internal.Intrinsics.areEqual(content2.getSaveState(), Boolean.TRUE)) {
                        dialog.saveState(field.getContent(), String.valueOf(sub != null ? sub.getValue() : null));
                    }
                }
                break;
            default:
                if (field.getName() != null) {
                    dialog.getDataToSend().put(field.getName(), String.valueOf(s));
                }
                break;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
