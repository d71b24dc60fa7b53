/*
 * Click listener for a bottom sheet that dismisses the sheet and then calls onConfirm when a
 * callback is set. Both branches of the mode switch do the same thing, so every mode value gives
 * this result. A null callback only skips the notification.
 */
package app.ui;

import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;
    public final DialogCallback listener;
    public final int mode;

    public DialogDismissClickListener(com.google.android.material.bottomsheet.BottomSheetDialog dialog, DialogCallback listener, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.dialog.dismiss();
                if (this.listener != null) {
                    this.listener.onConfirm();
                }
                break;
            default:
                this.dialog.dismiss();
                if (this.listener != null) {
                    this.listener.onConfirm();
                }
        }

    }
}
