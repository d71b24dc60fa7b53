/*
 * Dialog callback whose mode decides how cancel and confirm act on the loading dialog of the
 * owner's AboutFragment. Mode 0 ignores cancel and only dismisses on confirm. Any other mode
 * dismisses on cancel, and on confirm calls requestRecoveryEmail and then dismisses. Every
 * dismissal also sets the fragment's loadingDialog field to null.
 */
package com.torlarel.app.fragment;

import app.ui.DialogCallback;

public final class DialogDismissCallback implements DialogCallback {
    public final int mode;
    public final RecoveryEmailCallback owner;

    public DialogDismissCallback(RecoveryEmailCallback owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onCancel() {
        switch (mode) {
            case 0:
                break;
            default:
                RecoveryEmailCallback callback = owner;
                callback.fragment.loadingDialog.dismiss();
                callback.fragment.loadingDialog = null;
                break;
        }
    }

    @Override
    public void onConfirm() {
        switch (mode) {
            case 0:
                RecoveryEmailCallback callback = owner;
                callback.fragment.loadingDialog.dismiss();
                callback.fragment.loadingDialog = null;
                break;
            default:
                RecoveryEmailCallback callback2 = owner;
                // The request is made first, while loadingDialog is still set; only then is the
                // dialog closed.
                callback2.fragment.requestRecoveryEmail();
                AboutFragment fragment = callback2.fragment;
                fragment.loadingDialog.dismiss();
                fragment.loadingDialog = null;
                break;
        }
    }
}
