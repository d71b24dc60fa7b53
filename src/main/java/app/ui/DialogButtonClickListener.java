/*
 * Click listener for dialog buttons that dismisses the dialog and reports the click to a
 * DialogCallback, choosing the callback by actionType. Types 0, 2 and 7 call onCancel. Types 1, 3
 * to 6 and any other value call onConfirm. A null listener only skips the callback; the dialog is
 * still dismissed in every case.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.torlarel.app.activity.SpecialPreviewActionCallback;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final DialogCallback listener;
    public final int actionType;

    public DialogButtonClickListener(Dialog dialog, DialogCallback listener, int actionType) {
        this.actionType = actionType;
        this.dialog = dialog;
        this.listener = listener;
    }

    /**
     * Fixes actionType to 7. The callback is stored as a DialogCallback, so
     * SpecialPreviewActionCallback has to be one.
     */
    public DialogButtonClickListener(SpecialPreviewActionCallback listener, Dialog dialog) {
        actionType = 7;
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (actionType) {
            case 0:
                dialog.dismiss();
                if (listener != null) listener.onCancel();
                break;
            case 1:
                dialog.dismiss();
                if (listener != null) listener.onConfirm();
                break;
            case 2:
                dialog.dismiss();
                if (listener != null) listener.onCancel();
                break;
            case 3:
                dialog.dismiss();
                if (listener != null) listener.onConfirm();
                break;
            case 4:
                dialog.dismiss();
                if (listener != null) listener.onConfirm();
                break;
            case 5:
                dialog.dismiss();
                if (listener != null) listener.onConfirm();
                break;
            case 6:
                dialog.dismiss();
                if (listener != null) listener.onConfirm();
                break;
            // Only this type notifies before dismissing, so the callback runs while the dialog is
            // still showing; every other type dismisses first.
            case 7:
                if (listener != null) listener.onCancel();
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                if (listener != null) listener.onConfirm();
        }
    }
}
