/*
 * Handles the result of an email validation request. When the server confirms the address, it
 * shows a loader and enqueues the support ticket submission with the stored ids, the email and the
 * details text from the fragment's form. Each failure path, including a network failure, makes the
 * submit button clickable again so the user can retry. An address reported invalid also gets an
 * error shown on its input field.
 */
package com.torlarel.app.fragment;

import android.app.Dialog;
import android.widget.Button;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torlarel.app.activity.SwitchResponseHandler;
import com.torlarel.app.model.BaseResponse2;
import com.torlarel.app.model.ValidateEmailData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.ui.AppDialogs;
import app.data2.SurveyActions;

// Submits the support request once the email address has been confirmed valid.
public final class EmailValidationCallback implements Callback {
    /**
     * The ids and the email are fixed by the constructor and passed unchanged to
     * submitSupportTicket.
     */
    public final String customerId;
    public final SupportFragment fragment;
    public final String merchantId;
    public final String programId;
    public final String email;

    @Override
    public final void onResponse(Call call, Response response) {
        // An unsuccessful response, or one without a body or data, makes the button clickable again.
        BaseResponse2 body = (BaseResponse2) response.body();
        if (!response.isSuccessful() || body == null || body.getData() == null) {
            ((Button) this.fragment.binding.secondaryText).setClickable(true);
            return;
        }
        // A false status falls through to the input error below, so only a true status leads to
        // the ticket submission.
        if (((ValidateEmailData) body.getData()).getStatus()) {
            SupportFragment supportFragment = this.fragment;
            Dialog loaderDialog = AppDialogs.showLoaderDialog(supportFragment.getActivity());
            String detailsText = ((TextInputEditText) this.fragment.binding.footerView).getEditableText().toString();
            this.fragment.presenter.getClass();
            // Empty details are sent as null. The loader dialog is handed to the response handler
            // of kind 16 rather than dismissed here, and the button stays unclickable on this
            // path.
            SurveyActions.getRtService().submitSupportTicket(this.customerId, this.programId, this.merchantId, this.email, null, detailsText.isEmpty() ? null : detailsText).enqueue(new SwitchResponseHandler(this.fragment, 16, loaderDialog));
            return;
        }
        ((TextInputLayout) this.fragment.binding.scrollView).setError("Please provide a valid email address.");
        ((Button) this.fragment.binding.secondaryText).setClickable(true);
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        ((Button) this.fragment.binding.secondaryText).setClickable(true);
    }

    public EmailValidationCallback(SupportFragment fragment, String customerId, String programId, String merchantId, String email) {
        this.fragment = fragment;
        this.customerId = customerId;
        this.programId = programId;
        this.merchantId = merchantId;
        this.email = email;
    }
}
