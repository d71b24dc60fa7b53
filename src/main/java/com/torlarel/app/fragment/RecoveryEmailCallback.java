/*
 * Handles the reply to a recovery-email request made from an AboutFragment. The loading dialog
 * passed in is always closed first. A successful HTTP status then shows a confirmation dialog
 * built from loginData texts and the stored recovery address. Any other status shows an error
 * dialog with Try Again and Dismiss buttons, and the new dialog is kept in fragment.loadingDialog.
 * A transport failure only closes the loading dialog.
 */
package com.torlarel.app.fragment;

import android.app.Dialog;
import android.content.Context;

import com.good2go.app.R;
import com.torlarel.app.model.AppVersion;

import app.ui.AppDialogs;
import app.ui.AppPreferences;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Call;

public final class RecoveryEmailCallback implements Callback {
    public final Dialog dialog;
    public final AppVersion.AppConfig.AppLoginData loginData;
    public final AboutFragment fragment;

    public RecoveryEmailCallback(AboutFragment fragment, Dialog dialog, AppVersion.AppConfig.AppLoginData loginData) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.loginData = loginData;
    }

    @Override
    public void onResponse(Call call, Response response) {
        dialog.dismiss();
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // the reply arrives.
        Context context = this.fragment.requireContext();

        int icon;
        String title;
        String description;
        String positiveText;
        String negativeText;
        DialogDismissCallback callback;

        // Only the HTTP status is checked (2xx counts as success), and the response body is never
        // read.
        if(response.raw().isSuccessful()){
            icon = R.drawable.email_border;
            title = this.loginData.getResetRecoveryEmailSentSubject();
            // The stored address comes first, then a blank line, then the description from
            // loginData.
            description = AppPreferences.getAuthData().getRecoveryEmailAddress() + "\n\n" + this.loginData.getResetRecoveryEmailSentDescription();
            positiveText = this.loginData.getResetRecoveryEmailSentButton();
            negativeText = null;
            callback = new DialogDismissCallback(this, 0);
        }else{
            icon = R.drawable.ic_error;
            title = "We hit a snag!";
            description = "Sorry, we’re experiencing a communication error at this time. Please try again.";
            positiveText = "Try Again";
            negativeText = "Dismiss";
            // Code 1 sets the error dialog's callback apart from the success callback, which uses
            // code 0.
            callback = new DialogDismissCallback(this, 1);
        }

        // The new dialog replaces the fragment's loadingDialog reference.
        this.fragment.loadingDialog = AppDialogs.showPromoDialog(context,
                icon, title, description, positiveText, negativeText, callback);
    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
        dialog.dismiss();
    }
}
