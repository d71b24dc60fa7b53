/*
 * Submits the extra card authentication form from a dialog. On tap it shows the loading dialog and
 * sends the host ManageCardFragment's card number with the email and name typed into the dialog.
 * PaytronixCardCallback handles the outcome and receives the loader, the alert dialog and the
 * status text.
 */
package com.torlarel.app.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.torlarel.app.activity.PaytronixCardCallback;

import app.data2.SurveyActions;

public final class SubmitDialogClickListener implements View.OnClickListener {
    public final CardActionCallback callback;
    public final Dialog loadingDialog;
    public final EditText emailField;
    public final EditText nameField;
    public final AlertDialog alertDialog;
    public final TextView statusText;

    public SubmitDialogClickListener(CardActionCallback callback, Dialog loadingDialog, EditText emailField, EditText nameField, AlertDialog alertDialog, TextView statusText) {
        this.callback = callback;
        this.loadingDialog = loadingDialog;
        this.emailField = emailField;
        this.nameField = nameField;
        this.alertDialog = alertDialog;
        this.statusText = statusText;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog alertDialog = this.alertDialog;
        TextView textView = this.statusText;
        CardActionCallback cardActionCallback = this.callback;
        cardActionCallback.getClass();
        Dialog dialog = this.loadingDialog;
        dialog.show();
        ManageCardFragment manageCardFragment = cardActionCallback.host;
        manageCardFragment.presenter.getClass();
        // Field text is read at tap time, so edits made up to then are sent; the second argument
        // is always an empty string.
        SurveyActions.getRtService().authenticateExtraCard(manageCardFragment.cardNumberInput.getText().toString(), "", emailField.getText().toString(), nameField.getText().toString())
                .enqueue(new PaytronixCardCallback(cardActionCallback, dialog, alertDialog, textView, 1));
    }
}
