/*
 * Handles clicks on the account-edit form of an EditAccountFragment, with kind choosing the
 * action. Kind 0 opens the title dropdown, kind 1 opens the state dropdown, and any other kind
 * submits the profile. On submit, every form field is read as text and sent through
 * updateExtraProfile, while a loader dialog shows and is passed along to the response handler.
 */
package com.torlarel.app.fragment;

import android.app.Dialog;
import android.view.View;

import com.torlarel.app.activity.SwitchResponseHandler;
import app.data2.SurveyActions;
import app.ui.AppDialogs;

public final class FormClickListener implements View.OnClickListener {
    public final EditAccountFragment fragment;
    public final int kind;

    public FormClickListener(EditAccountFragment editAccountFragment, int i) {
        this.kind = i;
        this.fragment = editAccountFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            this.fragment.titleSpinner.showDropDown();
        } else if (i != 1) {
            Dialog showLoaderDialog = AppDialogs.showLoaderDialog(this.fragment.getActivity());
            // The arguments are passed in a fixed order that the service call expects, ending with
            // the fragment's selectedIndex; the response goes to SwitchResponseHandler with tag 7,
            // together with the loader dialog.
            SurveyActions.getRtService().updateExtraProfile(this.fragment.titleSpinner.getText().toString(), this.fragment.firstNameField.getText().toString(), this.fragment.lastNameField.getText().toString(), this.fragment.addressField.getText().toString(), this.fragment.cityField.getText().toString(), this.fragment.stateField.getText().toString(), this.fragment.zipCodeField.getText().toString(), this.fragment.phoneField.getText().toString(), this.fragment.emailField.getText().toString(), this.fragment.dobField.getText().toString(), this.fragment.selectedIndex).enqueue(new SwitchResponseHandler(this.fragment, 7, showLoaderDialog));
        } else {
            this.fragment.stateField.showDropDown();
        }
    }
}
