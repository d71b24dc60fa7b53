/*
 * Handles taps on ManageCardFragment's card screen, with kind choosing the action. Kinds 0 and 1
 * clear field errors. Kind 2 adds a card from the number and PIN inputs. Kind 3 removes the
 * selected card unless it is the only one. Any other kind requests an extra loyalty reset and
 * refreshes through CardsRefreshCallback. Add and delete both show a loader and pass it to
 * CardActionCallback, whose last argument is 0 for add and 1 for delete.
 */
package com.torlarel.app.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.good2go.app.R;
import com.torlarel.app.model.Card;

import app.api.ApiService;
import app.data2.SurveyActions;
import adapter.CardsAdapter;
import app.player.ui.ListenerDispatcher;
import app.ui.AppDialogs;

import java.util.List;

public final class CardDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final ManageCardFragment manageCardFragment;

    public CardDialogClickListener(ManageCardFragment manageCardFragment, int kind) {
        this.kind = kind;
        this.manageCardFragment = manageCardFragment;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        ManageCardFragment manageCardFragment = this.manageCardFragment;
        switch (kind) {
            case 0:
                manageCardFragment.usernameContainer.setError(null);
                return;
            case 1:
                manageCardFragment.passwordContainer.setError(null);
                return;
            case 2:
                // Only the card number is checked, so an empty PIN is still sent; the error shows
                // on usernameContainer, the field that kind 0 clears.
                if (manageCardFragment.cardNumberInput.getText().toString().isEmpty()) {
                    manageCardFragment.usernameContainer.setError("Field cannot be empty");
                } else {
                    Dialog showLoaderDialog = AppDialogs.showLoaderDialog(manageCardFragment.getActivity());
                    manageCardFragment.presenter.getClass();
                    SurveyActions.getRtService().addExtraCard(manageCardFragment.cardNumberInput.getText().toString(), manageCardFragment.pinInput.getText().toString())
                            .enqueue(new CardActionCallback(manageCardFragment, showLoaderDialog, 0));
                }
                return;
            case 3:
                // Removal is blocked when one card or none is left; the warning dialog gets a
                // transparent window background, so only the inflated layout shows.
                if (manageCardFragment.cards.size() <= 1) {
                    View inflate = LayoutInflater.from(manageCardFragment.getActivity()).inflate(R.layout.dialog_done, null);
                    Dialog create = new AlertDialog.Builder(manageCardFragment.getActivity()).setView(inflate).create();
                    create.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    create.show();
                    ((TextView) inflate.findViewById(R.id.message)).setText(manageCardFragment.getString(R.string.paytronix_remove_warning));
                    Button button = (Button)inflate.findViewById(R.id.done1);
                    button.setText(manageCardFragment.getString(R.string.change_email_button_ok));
                    button.setOnClickListener(new ListenerDispatcher(25, create));
                } else {
                    CardsAdapter cardsAdapter = manageCardFragment.cardsAdapter;
                    int selectedPosition = cardsAdapter.selectedPosition;
                    // -1 means no card is selected
                    if ((selectedPosition == -1 ? Long.valueOf(-1L) : Long.valueOf(((Card) ((List) cardsAdapter.cards).get(selectedPosition)).getId())).longValue() == -1L) {
                        Toast.makeText(manageCardFragment.getActivity(), "Please select a card to disable!", Toast.LENGTH_SHORT).show();
                    } else {
                        Dialog showLoaderDialog2 = AppDialogs.showLoaderDialog(manageCardFragment.getActivity());
                        manageCardFragment.presenter.getClass();
                        ApiService rtService2 = SurveyActions.getRtService();
                        CardsAdapter currentAdapter = manageCardFragment.cardsAdapter;
                        int currentPosition = currentAdapter.selectedPosition;
                        // The selection is read again from the adapter; both reads happen in the
                        // same click, so they agree.
                        rtService2.deleteExtraCard(String.valueOf(currentPosition == -1 ? Long.valueOf(-1L) : ((Card) ((List) currentAdapter.cards).get(currentPosition)).getId()))
                                .enqueue(new CardActionCallback(manageCardFragment, showLoaderDialog2, 1));
                    }
                }
                return;
            default:
                manageCardFragment.presenter.getClass();
                // No loader dialog is shown for this request.
                SurveyActions.getRtService().resetExtraLoyalty("").enqueue(new CardsRefreshCallback(manageCardFragment, 0));
                return;
        }
    }
}
