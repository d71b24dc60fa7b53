/*
 * Handles the result of an account recovery request started from AboutFragment. Both callbacks
 * dismiss the progress dialog first. Any HTTP response then opens a promo dialog describing the
 * outcome, while a transport failure shows nothing further.
 */
package com.torlarel.app.fragment;

import android.app.Dialog;
import android.content.Context;

import com.good2go.app.R;
import com.torlarel.app.model.AppVersion;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.ui.AppPreferences;
import app.ui.AppDialogs;

public final class RecoverAccountCallback implements Callback {

    public final AboutFragment fragment;
    public final Dialog progressDialog;
    public final AppVersion.AppConfig.AppLoginData loginData;

    public RecoverAccountCallback(final AboutFragment fragment, final Dialog progressDialog, final AppVersion.AppConfig.AppLoginData loginData) {
        super();
        this.fragment = fragment;
        this.progressDialog = progressDialog;
        this.loginData = loginData;
    }

    @Override
    public final void onFailure(final Call call, final Throwable throwable) {
        this.progressDialog.dismiss();
    }

    @Override
    public final void onResponse(final Call call, final Response response) {
        this.progressDialog.dismiss();

            int iconId;
            int closeButton;
            String title;
            String message;
            String dismissText;
            DialogActionListener actionListener;

        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // the response arrives.
        final Context context = this.fragment.requireContext();

        // raw().isSuccessful() is true for status codes 200 to 299; any other status, such as 404
        // or 500, takes the error branch.
        if (response.raw().isSuccessful()) {
            iconId = R.drawable.email_border;
            title = this.loginData.getRecoverAccountSentSubject();
            // The stored recovery address comes first, then a blank line, then the configured
            // description text.
            message = AppPreferences.getAuthData().getRecoveryEmailAddress()
                    + "\n\n"
                    + this.loginData.getRecoverAccountSentDescription();
            dismissText = this.loginData.getRecoverAccountSentButton();
            // 0 means no second button: showPromoDialog receives null in place of "Dismiss".
            closeButton = 0;
            actionListener = new DialogActionListener(this, 0);
        } else {
            iconId = R.drawable.ic_error;
            title = "We hit a snag!";
            message = "Sorry, we\u2019re experiencing a communication error at this time. Please try again.";
            dismissText = "Try Again";
            // 1 adds a second "Dismiss" button beside "Try Again".
            closeButton = 1;
            actionListener = new DialogActionListener(this, 1);
        }

        // The shown dialog is stored in the fragment's loadingDialog, replacing whatever reference
        // it held.
        this.fragment.loadingDialog =
                AppDialogs.showPromoDialog(context, iconId, title, message, dismissText, closeButton != 0 ? "Dismiss" : null, actionListener);
    }
}
