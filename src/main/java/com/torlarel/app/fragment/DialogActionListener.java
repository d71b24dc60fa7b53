/*
 * Handles the two buttons of a dialog, and the action code decides what each does. With action 0,
 * confirm closes the loading dialog held by myDialog.fragment and cancel does nothing. With any
 * other code, confirm first calls requestRecoveryEmail, and both buttons then close that dialog
 * and clear the reference.
 */
package com.torlarel.app.fragment;

import app.ui.DialogCallback;

public final class DialogActionListener implements DialogCallback {
    public final int action;
    public final RecoverAccountCallback myDialog;

    public DialogActionListener(RecoverAccountCallback myDialog, int action){
        this.action = action;
        this.myDialog = myDialog;
    }

    @Override
    public void onCancel() {
        switch (action) {
            case 0:
                break;
            default:
                // loadingDialog must be non-null here, because a second call after it was set to
                // null throws NullPointerException.
                myDialog.fragment.loadingDialog.dismiss();
                myDialog.fragment.loadingDialog = null;
                break;
        }
    }

    @Override
    public void onConfirm() {
        switch (action) {
            case 0:
                myDialog.fragment.loadingDialog.dismiss();
                myDialog.fragment.loadingDialog = null;
                return;
            default:
                myDialog.fragment.requestRecoveryEmail();
                myDialog.fragment.loadingDialog.dismiss();
                myDialog.fragment.loadingDialog = null;
                return;
        }
    }
}
