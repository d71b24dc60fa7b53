/*
 * Reports the tapped dialog Field back to whoever owns the ModalFragment, closing the dialog as
 * part of the same click. The mode given at construction picks a switch branch, but the branches
 * are the same, so it never changes the result. A field without Content, or a fragment whose
 * listener is null, still causes the back press and only skips the callback.
 */
package com.torlarel.app.fragment;

import android.view.View;

import kotlin.jvm.functions.Function1;
import app.reactive.NullChecks;

import com.torlarel.app.dialog.Content;
import com.torlarel.app.dialog.Field;

/**
 * Every mode behaves identically. Each presses back on requireActivity(), then hands the field's Content to the
 * fragment's listener.
 */
public final class DialogFieldClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Field field = this.field;
        ModalFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                {
                    NullChecks.checkParameterNotNull("this$0", fragment);
                    NullChecks.checkParameterNotNull("$field", field);
                    // requireActivity throws IllegalStateException when the fragment is detached,
                    // so a click that arrives after detach fails before the listener is reached.
                    // The back press is requested first, so the listener runs after dismissal has
                    // already begun.
                    fragment.requireActivity().onBackPressed();
                    Content content = field.getContent();
                    if (content != null) {
                        // The listener is read at click time, so a listener set on the fragment
                        // after this object was built is still used.
                        Function1 listener = fragment.listener;
                        if (listener != null) {
                            // The value returned by invoke is ignored.
                            listener.invoke(content);
                        }
                    }
                    return;
                }
            case 1:
                {
                    // Same steps as case 0.
                    NullChecks.checkParameterNotNull("this$0", fragment);
                    NullChecks.checkParameterNotNull("$field", field);
                    fragment.requireActivity().onBackPressed();
                    Content content = field.getContent();
                    if (content != null) {
                        Function1 listener = fragment.listener;
                        if (listener != null) {
                            listener.invoke(content);
                        }
                    }
                    return;
                }
            case 2:
                {
                    // Same steps as case 0.
                    NullChecks.checkParameterNotNull("this$0", fragment);
                    NullChecks.checkParameterNotNull("$field", field);
                    fragment.requireActivity().onBackPressed();
                    Content content = field.getContent();
                    if (content != null) {
                        Function1 listener = fragment.listener;
                        if (listener != null) {
                            listener.invoke(content);
                        }
                    }
                    return;
                }
            default:
                {
                    // Same steps as case 0.
                    NullChecks.checkParameterNotNull("this$0", fragment);
                    NullChecks.checkParameterNotNull("$field", field);
                    fragment.requireActivity().onBackPressed();
                    Content content = field.getContent();
                    if (content != null) {
                        Function1 listener = fragment.listener;
                        if (listener != null) {
                            listener.invoke(content);
                        }
                    }
                    return;
                }
        }
    }

    /**
     * Only picks among identical branches.
     */
    public final int mode;
    public final Field field;
    public final ModalFragment fragment;

    /**
     * Takes the fragment first and the mode last, unlike the field order.
     */
    public DialogFieldClickListener(ModalFragment modalFragment, Field field, int i) {
        this.mode = i;
        this.fragment = modalFragment;
        this.field = field;
    }

}
