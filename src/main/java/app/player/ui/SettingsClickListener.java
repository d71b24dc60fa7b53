/*
 * Runs one of four click actions, picked by the type given at construction, with the four Object
 * arguments cast to what that case expects; a wrong argument fails with ClassCastException at
 * click time, not when the listener is built. Type 0 applies a track override to an ExoPlayer and
 * closes the settings window, type 1 checks three text fields and starts an async request, type 2
 * opens a delete-confirmation bottom sheet, and any other value locks a discount toggle and
 * forwards the click. Each case ends in return, so none runs into the next.
 */
package app.player.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.good2go.app.R;
import com.torlarel.app.activity.CommentActionHandler;
import com.torlarel.app.fragment.AgeGateDialog;
import com.torlarel.app.fragment.DismissClickListener;
import com.torlarel.app.fragment.ValidateEmailCoroutine;
import com.torlarel.app.listItem.CommentItem;
import com.torlarel.app.listItem.DiscountCompactItem;
import com.torlarel.app.model.AppVersion;
import com.torlarel.app.model.CommentData;
import com.torlarel.app.model.DiscountsFeedResponse;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.exoplayer2.Player;

import com.google.android.exoplayer2.source.TrackGroup;

import app.core3.CoroutineBuilders;

import app.api.ApiClient;
import app.binding.ScreenBinding;
import app.actions.ActionHandler;
import rewards.DeleteCommentCallback;
import app.ui.AppDialogs;
import app.ui.DialogDismissClickListener;

/** Click listener whose behaviour is chosen by {@code type}; the four arguments depend on it. */
public final class SettingsClickListener implements View.OnClickListener {
	/**
	 * Only 0, 1 and 2 have their own cases; every other value, negative ones included, takes the
	 * discount branch.
	 */
	public final int type;
	public final Object arg0;
	public final Object arg1;
	public final Object arg2;
	public final Object arg3;

	/**
	 * Arguments are stored as given, in order; nothing is cast or checked until onClick.
	 */
	public SettingsClickListener (Object arg0, Object arg1, Object arg2, Object arg3, int nr) {
		this.type   = nr;
		this.arg0   = arg0;
		this.arg1   = arg1;
		this.arg2   = arg2;
		this.arg3   = arg3;
	}

	@Override
	public final void onClick (View view) {
		switch (this.type) {
			case 0: {
				// Here arg1 must be an ExoPlayer, arg2 the group holding the chosen track and arg3
				// that track's option.
				d5.p0_2 playerSettingsDelegate = (d5.p0_2) this.arg0;
				Player player = (Player) this.arg1;
				TrackGroup defaultTrackSelector$Parameters = (TrackGroup) this.arg2;
				TrackOption option = (TrackOption) this.arg3;

				playerSettingsDelegate.getClass();
				com.google.android.exoplayer2.BasePlayer basePlayer = (com.google.android.exoplayer2.BasePlayer) player;
				// If the player cannot take new track selection parameters, the click does nothing
				// and the settings window stays open.
				if (basePlayer.isCommandAvailable(Player.COMMAND_SET_TRACK_SELECTION_PARAMETERS)) {
					com.google.android.exoplayer2.ExoPlayer playerImpl = (com.google.android.exoplayer2.ExoPlayer) basePlayer;
					com.google.android.exoplayer2.trackselection.TrackSelectionParameters parameters = playerImpl.getTrackSelectionParameters();
					parameters.getClass();
					com.google.android.exoplayer2.trackselection.TrackSelectionParameters.Builder builder = parameters.buildUpon();
					// The override keeps only the chosen track index within the group, and setting
					// it by type replaces any earlier override for the same track type.
					builder.setOverrideForType(new com.google.android.exoplayer2.trackselection.TrackSelectionOverride(defaultTrackSelector$Parameters, com.google.common.collect.ImmutableList.of(option.trackIndex)));
					// Re-enables the group's track type, since an override on a disabled type
					// would have no effect.
					builder.setTrackTypeDisabled(option.format.getMediaTrackGroup().type, false);
					playerImpl.setTrackSelectionParameters(builder.build());
					playerSettingsDelegate.p(option.label);
					StoreDetailItemBindingImpl storeDetailBinder = (StoreDetailItemBindingImpl) playerSettingsDelegate.f;
					// The window closes only after the new parameters have been set on the player.
					storeDetailBinder.settingsWindow.dismiss();
				}
				return;
			}
			case 1: {
				// arg0 holds the form's views, arg1 the dialog that owns them, and arg2 and arg3
				// are only passed on to the validation coroutine.
				ScreenBinding       screenBinding   = (ScreenBinding) this.arg0;
				AgeGateDialog       verifyAgeDialog = (AgeGateDialog) this.arg1;
				String              storeDomain     = (String) this.arg2;
				AppVersion.AgeGate  ageGateRule     = (AppVersion.AgeGate) this.arg3;

				int default_value = AgeGateDialog.DEFAULT_VALUE;
				boolean lmaoItsEmpty = true;

				// Each field is trimmed of leading and trailing characters up to ' ' before the emptiness check.
				String strDmy = ((AutoCompleteTextView) screenBinding.detailText).getText().toString();
				int length = strDmy.length() - 1;
				int length2 = 0;

				boolean z = false;

				// Moves the start index past characters at or below ' ', then, once a visible
				// character is found, pulls the end index back the same way; for '  ab ' the start
				// stops at 2 and the end at 3, leaving "ab", and an empty or all-blank field
				// leaves an empty range.
				while (length2 <= length) {
					boolean z2 = Intrinsics.compare(strDmy.charAt(!z ? length2 : length), 32) <= 0;
					if (!z) {
						if (!z2) {
							z = true;
						} else {
							length2++;
						}
					} else if (!z2) {
						break;
					} else {
						length--;
					}
				}



				// Fields are checked in the order detailText, footerContainer, inputField; the
				// first empty one shows the same alert and returns, so nothing after it runs.
				if (strDmy.subSequence(length2, length + 1).toString().length() == 0) {lmaoItsEmpty = true;} else {lmaoItsEmpty = false;}
				if (lmaoItsEmpty) {
					AppDialogs.showAlert("Sorry!",
							"Please enter your complete details before continuing.",
							verifyAgeDialog.getActivity(),
							null);
					return;
				}



				strDmy = ((AutoCompleteTextView) screenBinding.footerContainer).getText().toString();
				int length3 = strDmy.length() - 1;
				int length4 = 0;
				boolean z3 = false;

				while (length4 <= length3) {
					boolean z4 = Intrinsics.compare(strDmy.charAt(!z3 ? length4 : length3), 32) <= 0;
					if (!z3) {
						if (!z4) {
							z3 = true;
						} else {
							length4++;
						}
					} else if (!z4) {
						break;
					} else {
						length3--;
					}
				}


				if (strDmy.subSequence(length4, length3 + 1).toString().length() == 0) {lmaoItsEmpty = true;} else {lmaoItsEmpty = false;}
				if (lmaoItsEmpty)
				{
					AppDialogs.showAlert("Sorry!",
							"Please enter your complete details before continuing.",
							verifyAgeDialog.getActivity(),
							null);
					return;
				}



				String strDmy2 = ((AutoCompleteTextView) screenBinding.inputField).getText().toString();
				int length5 = strDmy2.length() - 1;
				int length6 = 0;
				boolean z5 = false;

				while (length6 <= length5) {
					boolean z6 = Intrinsics.compare(strDmy2.charAt(!z5 ? length6 : length5), 32) <= 0;
					if (!z5) {
						if (!z6) {
							z5 = true;
						} else {
							length6++;
						}
					} else if (!z6) {
						break;
					} else {
						length5--;
					}
				}

				if (strDmy2.subSequence(length6, length5 + 1).toString().length() == 0) {
					AppDialogs.showAlert("Sorry!",
							"Please enter your complete details before continuing.",
							verifyAgeDialog.getActivity(),
							null);
					return;
				}



				FrameLayout progressContainer = (FrameLayout) screenBinding.hint;
				// The progress view is shown before the request starts, and this listener never
				// hides it again.
				progressContainer.setVisibility(View.VISIBLE);
				// Joins the raw, untrimmed texts with dashes in the order detailText, inputField,
				// footerContainer, which differs from the check order; fields "a ", "b" and "c"
				// give "a -b-c".
				String format = String.format("%s-%s-%s", Arrays.copyOf(new Object[]{((AutoCompleteTextView) screenBinding.detailText).getText().toString(), ((AutoCompleteTextView) screenBinding.inputField).getText().toString(), ((AutoCompleteTextView) screenBinding.footerContainer).getText().toString()}, 3));
				// The coroutine runs in the dialog's lifecycle scope, so it is cancelled when that
				// lifecycle is destroyed.
				CoroutineBuilders.launch(
						androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(verifyAgeDialog),
						null,
						null,
						new ValidateEmailCoroutine(verifyAgeDialog, format, storeDomain, screenBinding, ageGateRule, null),
						3
				);
				return;
			}
			case 2: {
				// arg0 is the comment view; arg1 to arg3 are only handed to the delete callback
				// built below.
				CommentItem       item                  = (CommentItem) this.arg0;
				CommentData       commentData           = (CommentData) this.arg1;
				CommentActionHandler commentHandler     = (CommentActionHandler) this.arg2;
				ApiClient         apiClient             = (ApiClient) this.arg3;

				int default_value = CommentItem.DEFAULT_INDEX;

				Resources resources =       item.getResources();
				String header =             resources.getString(R.string.comment_confirm_delete_header);
				String contents =           resources.getString(R.string.comment_confirm_delete_body);
				Context context =           item.getContext();
				DeleteCommentCallback deleteListener = new DeleteCommentCallback(item, commentData, commentHandler, apiClient);


				// Inflated with no parent, so the root's layout parameters are not applied; the
				// login bottom sheet layout is reused and its texts and buttons are relabelled.
				View inflate =                      LayoutInflater.from(context).inflate(R.layout.bottom_sheet_login, null);
				com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog =   new com.google.android.material.bottomsheet.BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme);

				bottomSheetDialog.setContentView(inflate);
				bottomSheetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.RT_MAIN_BACKGROUND_95)));
				bottomSheetDialog.show();

				TextView headerText =             (TextView) inflate.findViewById(R.id.textView11);
				TextView contentsText =           (TextView) inflate.findViewById(R.id.textView12);

				headerText.setText(header);
				contentsText.setText(contents);


				// The login button becomes the delete action and the dismiss button becomes keep;
				// only the delete button is given the delete callback, together with the dialog.
				Button cancel =         (Button) inflate.findViewById(R.id.login);
				cancel.setText("Delete Comment");

				Button keep =           (Button) inflate.findViewById(R.id.dismiss);
				keep.setText("Keep");

				cancel.setOnClickListener(new DialogDismissClickListener(bottomSheetDialog, deleteListener, 0));
				keep.setOnClickListener(new DismissClickListener(bottomSheetDialog, 1));
				return;
			}
			default: {
				// arg0 and arg1 are both DiscountCompactItem; arg1 is made unclickable, while arg0
				// supplies the toggle and the wait layout.
				DiscountCompactItem      item                   = (DiscountCompactItem) this.arg0;
				DiscountCompactItem      item2                  = (DiscountCompactItem) this.arg1;
				DiscountsFeedResponse.FeedItem     feedItem               = (DiscountsFeedResponse.FeedItem) this.arg2;
				ActionHandler            actionHandler          = (ActionHandler) this.arg3;

				int default_value = DiscountCompactItem.DEFAULT_STATE;

				item.getClass();
				// Clicks and the toggle are disabled before forwarding, so further taps cannot
				// resend the offer while the wait layout shows; nothing here turns them back on.
				item2.setClickable(false);
				item.toggleCheckBox.setEnabled(false);
				item.toggleCheckBox.setVisibility(View.INVISIBLE);
				item.waitStateLayout.setVisibility(View.VISIBLE);
				// The toggle's checked state is read after it is hidden, and the same value goes
				// to both calls.
				item.applyInteractiveState(feedItem, item.toggleCheckBox.isChecked());
				actionHandler.onOfferClick(feedItem, item.toggleCheckBox.isChecked());
				return;
			}
		}
	}
}
