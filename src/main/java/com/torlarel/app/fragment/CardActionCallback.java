/*
 * Retrofit callback for ManageCardFragment's card requests; one class serves two requests, chosen
 * by mode. Both paths first cancel the dialog passed in. When adding (mode 0), success hides the
 * error text, shows a done sheet and reloads the cards. HTTP 406 and 407 open follow-up dialogs,
 * and any other failure code is shown in the host's errorText. When removing, success requires
 * both an HTTP success and a body response code of 204.
 */
package com.torlarel.app.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.logs.ResponseUtils;
import app.ui.AppDialogs;
import app.ui.AppGlobals;
import app.ui.clicks.ClickDispatcher;

import com.good2go.app.R;
import com.torlarel.app.activity.ActionRunner;
import com.torlarel.app.model.BaseResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CardActionCallback implements Callback {
    /**
     * 0 selects the add-card handling. Every other value selects card removal.
     */
    public final int mode;
    public final ManageCardFragment host;
    public final Dialog dialog;

    public CardActionCallback(ManageCardFragment host, Dialog dialog, int mode) {
        this.mode = mode;
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (mode) {
            case 0:
                this.dialog.cancel();
                if (response.raw().isSuccessful()) {
                    // 8 is View.GONE; this hides any error left from an earlier attempt.
                    this.host.errorText.setVisibility(8);
                    AppDialogs.showDoneBottomSheet(this.host.getString(R.string.paytronix_card_added), this.host.getString(R.string.btn_done), this.host.getContext(), null);
                    // Reloads the list so the newly added card appears.
                    ManageCardFragment.loadCards(this.host);
                    return;
                }

                LayoutInflater layoutInflater = LayoutInflater.from(this.host.getActivity());
                View dialogView;
                AlertDialog cardDialog;
                // 406: the card needs credentials, 407: the card must be registered first.
                switch (response.raw().code()) {
                    case 406:
                        dialogView = layoutInflater.inflate(R.layout.dialog_add_card, null);
                        cardDialog = new AlertDialog.Builder(this.host.getActivity()).setView(dialogView).create();
                        // A ColorDrawable of colour 0 is fully transparent, so only the inflated
                        // layout's own drawing is visible.
                        cardDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        cardDialog.show();
                        EditText cardNumber = dialogView.findViewById(R.id.edt_username);
                        EditText password = dialogView.findViewById(R.id.edit_password);
                        TextView errorView = dialogView.findViewById(R.id.error_text);
                        Button addCardButton = dialogView.findViewById(R.id.btn_add_card);
                        ((GradientDrawable) addCardButton.getBackground()).setColor(Color.parseColor(AppGlobals.primaryColor));
                        // The submit listener gets this callback, the original dialog, both input
                        // fields, the new dialog and its error view; it handles sending the
                        // credentials.
                        addCardButton.setOnClickListener(new SubmitDialogClickListener(this, this.dialog, cardNumber, password, cardDialog, errorView));
                        break;
                    case 407:
                        dialogView = layoutInflater.inflate(R.layout.dialog_register_card, null);
                        cardDialog = new AlertDialog.Builder(this.host.getActivity()).setView(dialogView).create();
                        cardDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        cardDialog.show();
                        // The register button is routed through ClickDispatcher with action 25 and
                        // the card dialog.
                        dialogView.findViewById(R.id.btn_register).setOnClickListener(new ClickDispatcher(this, 25, cardDialog));
                        break;
                    default:
                        // 0 is View.VISIBLE. The text is the response status parsed from the error
                        // body.
                        this.host.errorText.setVisibility(0);
                        this.host.errorText.setText(ResponseUtils.extractError(response).getResponseStatus());
                        break;
                }
                return;
            default:
                this.dialog.cancel();
                // The && short-circuits, so the body is only cast and read after an HTTP success.
                // For example, HTTP 200 with body code 204 shows the removed sheet. HTTP 200 with
                // body code 400 shows the error sheet.
                if (response.raw().isSuccessful() && ((BaseResponse) response.body()).getResponseCode() == 204) {
                    // Only the success sheet receives an ActionRunner (code 5, this callback); the
                    // error sheet gets null.
                    AppDialogs.showDoneBottomSheet(this.host.getString(R.string.paytronix_card_removed), this.host.getString(R.string.btn_done), this.host.getContext(), new ActionRunner(5, this));
                } else {
                    AppDialogs.showDoneBottomSheet(this.host.getString(R.string.paytronix_card_removed_error), this.host.getString(R.string.change_email_button_ok), this.host.getContext(), null);
                }
                return;
        }
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        switch (mode) {
            case 0:
                // A failed add request closes the progress dialog and shows the failure inline. A
                // failed removal shows the same error sheet as a rejected one.
                this.dialog.cancel();
                String message = throwable.getLocalizedMessage();
                this.host.errorText.setVisibility(View.VISIBLE);
                // getLocalizedMessage may return null; toString then gives at least the exception
                // class name.
                this.host.errorText.setText(message != null ? message : throwable.toString());
                break;
            default:
                this.dialog.cancel();
                AppDialogs.showDoneBottomSheet(this.host.getString(R.string.paytronix_card_removed_error), this.host.getString(R.string.change_email_button_ok), this.host.getContext(), null);
                break;
        }
    }
}
