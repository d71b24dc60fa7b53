package app.player.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import kotlin.jvm.functions.Function0;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.torlarel.app.customView.PinEntryEditText;
import com.torlarel.app.fragment.CarWashBottomSheetFragment;
import com.torlarel.app.fragment.LoyaltyContainerFragment;
import com.torlarel.app.fragment.RewardFragment;
import com.torlarel.app.fragment.StoreChangedDialog;

import app.actions.ActionHandler;
import app.adapter.CardViewHolder;
import app.adapter.RewardItemViewHolder;
import app.adapter.RewardListAdapter;
import app.carwash.CarWashBottomSheet;
import app.carwash.ReviewSubscriptionFragment;
import app.discounts.feed.GameStatsViewHolder;
import app.feed.ui.BarcodeViewHolder;
import app.feed.ui.ScanToPayViewHolder;
import slider.ui.SliderAdapter;
import survey.SurveyThanksFragment;

/**
 * One click listener for many views: kind picks the branch and target must have the type that
 * branch casts it to. A mismatch is not caught when the listener is built; it throws
 * ClassCastException on the first click.
 */
public final class ListenerDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ListenerDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 1: {
                // A settings row of the player controls: the control view handles the row by its
                // position in the settings list.
                SettingsItemHolder holder = (SettingsItemHolder) this.target;
                holder.adapter.onSettingViewClicked(holder.getBindingAdapterPosition());
                return;
            }
            case 8: {
                // The thanks screen's close button (shown only with accessibility on) closes the
                // survey screen.
                Activity activity = ((SurveyThanksFragment) this.target).getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return;
            }
            case 9: {
                CardViewHolder holder = (CardViewHolder) this.target;
                holder.cardCallback.onCardSelected(holder.getBindingAdapterPosition());
                return;
            }
            case 10:
            case 11:
                // The fuel reward's recent card and the level row both ask to redeem.
                ((RewardItemViewHolder) this.target).adapter.listener.onRedeemClick();
                return;
            case 12:
                ((RewardListAdapter) this.target).callback.onRedeemClick();
                return;
            case 13:
                ((ReviewSubscriptionFragment) this.target).submitSubscription();
                return;
            case 14:
                // The subscription footer's submit button runs the callback the adapter was given
                // (a no-argument lambda from SubscriptionsLoader).
                ((Function0) this.target).invoke();
                return;
            case 15:
                ((CarWashBottomSheet) this.target).dismiss();
                return;
            case 16: {
                // A tap puts the cursor after the last digit, then the listener stored by
                // setOnClickListener (if any) runs.
                PinEntryEditText pinEntry = (PinEntryEditText) this.target;
                pinEntry.setSelection(pinEntry.getText().length());
                if (pinEntry.clickListener != null) {
                    pinEntry.clickListener.onClick(view);
                }
                return;
            }
            case 17:
                // Item views carry no position: the slider's listener finds the clicked item from
                // the view.
                ((SliderAdapter) this.target).listener.onClick(view);
                return;
            case 20: {
                BarcodeViewHolder holder = (BarcodeViewHolder) this.target;
                dial(holder.itemView, holder.element.getFeatures().getCallSupportNumber());
                return;
            }
            case 21: {
                ScanToPayViewHolder holder = (ScanToPayViewHolder) this.target;
                dial(holder.itemView, holder.feature.getFeatures().getCallSupportNumber());
                return;
            }
            case 22:
                ((GameStatsViewHolder) this.target).listener.showGameExplainer();
                return;
            case 24:
            case 28:
                // The close button (secondary mode) and "accepted" both leave the screen like back.
                goBack((Fragment) this.target);
                return;
            case 25:
                ((Dialog) this.target).dismiss();
                return;
            case 26: {
                // "Refresh": the sheet closes and the feed that showed it reloads its page.
                StoreChangedDialog dialog = (StoreChangedDialog) this.target;
                Fragment parent = dialog.getParentFragment();
                dialog.dismiss();
                if (parent instanceof ActionHandler) {
                    ((ActionHandler) parent).reloadFeature();
                }
                return;
            }
            case 29:
                ((CarWashBottomSheetFragment) this.target).dismiss();
                return;
            default:
                throw new IllegalStateException("No click branch for kind " + this.kind);
        }
    }

    /** ACTION_DIAL only fills the number in the dialer; no call is placed. */
    private static void dial(View view, String number) {
        view.getContext().startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null)));
    }

    private static void goBack(Fragment fragment) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            activity.getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
