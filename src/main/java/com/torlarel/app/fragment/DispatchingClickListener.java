/*
 * Routes a click to one of thirteen branches chosen by the integer kind given at construction,
 * casting target and payload to the types that branch expects. The branches cover a reward dialog,
 * settings and support menus, store phone calls, leaving a comment screen, leaderboard jumps,
 * image previews, offer taps, receipt callbacks and video muting. target and payload are set once
 * and never change. A listener built with a kind that does not match its objects fails with
 * ClassCastException on its first click.
 */
package com.torlarel.app.fragment;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.good2go.app.R;
import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.activity.NavigationCallbacks;
import com.torlarel.app.dialog.ViewImageDialog;
import com.torlarel.app.listItem.CommentItem;
import com.torlarel.app.listItem.DiscountItem2;
import com.torlarel.app.listItem.RewardStatsItem;
import com.torlarel.app.model.CommentData;
import com.torlarel.app.model.DiscountsFeedResponse;
import com.torlarel.app.model.Feature;
import com.torlarel.app.model.FeaturesData;
import com.torlarel.app.model.FeedbackCategory;
import com.torlarel.app.model.LocationData;
import com.torlarel.app.model.SubHeaderData;

import app.carwash.FragmentActionListener;
import listeners.ReceiptActionListener;
import app.reactive.NullChecks;
import app.ui.AppDialogs;
import app.ui.PageType;
import app.ui.SupportTopic;
import app.binding.ItemBinding;
import app.dispatch3.TaggedDispatcher;
import app.actions.ActionHandler;
import app.game.LeaderBoardFragment;
import app.handler.MultiRoleHandler;
import app.render.ValueHelpers;
import app.obfuscated.holder.ObjectHolder;
import util.KeyboardUtils;
import leaderboard.PaginatedAdapter;
import settings.SettingsActionListener;
import com.google.android.exoplayer2.Player;
import video.VideoPreviewFragment;

// Click listener shared by several screens; kind selects which action runs.
public final class DispatchingClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values 0 through 11 have their own case, and any other value
     * falls to the video-mute branch.
     */
    public final int kind;
    /**
     * Usually the fragment or view the action acts on, though in kind 2 it holds the LocationData
     * and the fragment sits in payload.
     */
    public final Object target;
    /**
     * Second object of the branch, depending on kind: a fragment, a data item, a clicked view, a
     * leaderboard position or a CheckBox.
     */
    public final Object payload;

    /**
     * The argument order differs from the field order: the int in the middle becomes kind.
     */
    public DispatchingClickListener(Object target, int i, Object obj) {
        this.kind = i;
        this.target = target;
        this.payload = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Dialog dlg = (Dialog) this.target;
                RewardFragment rewardFragment = (RewardFragment) this.payload;
                // Fails fast with a named parameter if either object is null, before the dialog is
                // touched.
                NullChecks.checkParameterNotNull("$dlg", dlg);
                NullChecks.checkParameterNotNull("this$0", rewardFragment);
                // The dialog is cancelled first. The toast appears only when getActivity() is non-null. The
                // redeem mark depends only on activityHolder being set, not on the toast.
                dlg.cancel();
                // requireActivity would throw without an attached activity, so getActivity is
                // checked first.
                if (rewardFragment.getActivity() != null) {
                    Toast.makeText(rewardFragment.requireActivity().getApplicationContext(), "Successfully submitted support ticket", 0).show();
                }
                ObjectHolder objectHolder = rewardFragment.getListener();
                if (objectHolder != null) {
                    NavigationBaseActivity.markDiscountRedeemed((NavigationBaseActivity) objectHolder.target, null);
                    return;
                }
                return;
            case 1:
                AboutFragment aboutFragment = (AboutFragment) this.target;
                FeaturesData.Attributes.SettingCategory category = (FeaturesData.Attributes.SettingCategory) this.payload;
                aboutFragment.getClass();
                // Titles are checked before types, so a category titled Recover Account or Change
                // Recovery Email runs that action whatever its type; these comparisons ignore
                // case.
                if (category.getTitle().equalsIgnoreCase("Recover Account")) {
                    aboutFragment.sendRecoveryEmailCode();
                    return;
                } else if (category.getTitle().equalsIgnoreCase("Change Recovery Email")) {
                    aboutFragment.requestRecoveryEmail();
                    return;
                } else if (category.getType().equalsIgnoreCase(SupportTopic.URL.toString())) {
                    RTWebViewFragment newInstance = RTWebViewFragment.newInstanceWithCallback(category.getUrl(), aboutFragment.navigationCallback, "");
                    FragmentManager fragmentManager = aboutFragment.getChildFragmentManager();
                    // The web view replaces the support container's content and is added to the
                    // back stack under the same tag, so Back returns to the settings list with the
                    // reverse slide animation.
                    androidx.fragment.app.FragmentTransaction transaction = ValueHelpers.createTransaction(fragmentManager, fragmentManager);
                    transaction.setCustomAnimations(R.anim.activity_slidein_up, R.anim.activity_slideout_up, R.anim.activity_slidein_down, R.anim.activity_slideout_down);
                    transaction.replace(R.id.support_container, newInstance, "webview_fragment");
                    transaction.addToBackStack("webview_fragment");
                    transaction.commit();
                    return;
                } else if (category.getType().equalsIgnoreCase("Logout")) {
                    // Confirming the sign-out goes through a FragmentActionListener of kind 3
                    // bound to this fragment.
                    LogoutConfirmDialog logoutDialog = new LogoutConfirmDialog("Sign out of the app?", aboutFragment.getString(R.string.sign_out_confirmation), "Sign Out", "", new FragmentActionListener(3, aboutFragment));
                    logoutDialog.show(aboutFragment.getChildFragmentManager(), logoutDialog.getTag());
                    return;
                } else if (category.getType().equalsIgnoreCase("delete")) {
                    NavigationBaseActivity navigationBaseActivity = (NavigationBaseActivity) aboutFragment.settingsListener.activity;
                    navigationBaseActivity.openModal("deleteAccount");
                    return;
                } else if (category.getType().contains("manage_accounts")) {
                    SettingsActionListener navigationHolder = aboutFragment.settingsListener;
                    String type2 = category.getType();
                    ((NavigationBaseActivity) navigationHolder.activity).handleFeature(new Feature(type2, PageType.PAGE.getRouteType()));
                    return;
                } else {
                    // A category that matches none of the titles or types does nothing.
                    return;
                }
            case 2:
                LocationData locationData = (LocationData) this.target;
                // Kinds 2 and 3 do the same thing with target and payload swapped; kind 3 also
                // skips the null check.
                Fragment storeDetailFragment = (StoreDetailFragment) this.payload;
                NullChecks.checkParameterNotNull("this$0", storeDetailFragment);
                String raw_phone = locationData.getRaw_phone();
                AppDialogs.showCallAlert(storeDetailFragment.getActivity(), raw_phone);
                return;
            case 3:
                Fragment storeDetailFragment2 = (StoreDetailFragment2) this.target;
                LocationData locationData2 = (LocationData) this.payload;
                String raw_phone2 = locationData2.getRaw_phone();
                AppDialogs.showCallAlert(storeDetailFragment2.getActivity(), raw_phone2);
                return;
            case 4:
                Fragment commentSubmitFragment = (CommentSubmitFragment) this.target;
                View clickedView = (View) this.payload;
                NullChecks.checkParameterNotNull("this$0", commentSubmitFragment);
                NullChecks.checkParameterNotNull("$view", clickedView);
                // The keyboard is hidden through the clicked view before leaving, then the
                // activity's back stack is popped once; without an activity nothing is popped.
                KeyboardUtils.hideKeyboard(commentSubmitFragment.requireContext(), clickedView);
                FragmentActivity activity = commentSubmitFragment.getActivity();
                if (activity != null) {
                    FragmentManager activityFragmentManager = activity.getSupportFragmentManager();
                    if (activityFragmentManager != null) {
                        activityFragmentManager.popBackStack();
                    }
                }
                return;
            case 5:
                AboutFragment2 supportFragment2 = (AboutFragment2) this.target;
                FeedbackCategory feedbackCategory = (FeedbackCategory) this.payload;
                // The crash-report title opens the in-app reporter through the executor helper,
                // whatever the category's type.
                if (feedbackCategory.getTitle().equalsIgnoreCase("App Crash or Glitch")) {
                    app.settings2.ApiChecker.runInExecutor(new MultiRoleHandler(28), "Instabug.show");
                    return;
                } else if (feedbackCategory.getType().equalsIgnoreCase(SupportTopic.URL.toString())) {
                    supportFragment2.pushFragment(RTWebViewFragment.newInstanceWithCallback(feedbackCategory.getUrl(), supportFragment2.navigator, ""), "webview_fragment");
                    return;
                } else if (feedbackCategory.getType().equalsIgnoreCase("Logout")) {
                    LogoutConfirmDialog logoutDialog2 = new LogoutConfirmDialog("Sign out of the app?", supportFragment2.getString(R.string.sign_out_confirmation), "Sign Out", "", new FragmentActionListener(4, supportFragment2));
                    logoutDialog2.show(supportFragment2.getChildFragmentManager(), logoutDialog2.getTag());
                    return;
                } else {
                    // Any other category opens a SupportFragment seeded with the category, its
                    // options and its title as the selected issue, pushed under the class name as
                    // its tag.
                    NavigationCallbacks navigationCallbacks = supportFragment2.hostActivity;
                    SupportFragment supportFragment = new SupportFragment();
                    supportFragment.navigationHost = navigationCallbacks;
                    supportFragment.issueOptions = feedbackCategory.getOptions();
                    supportFragment.feedbackCategory = feedbackCategory;
                    supportFragment.selectedIssue = feedbackCategory.getTitle();
                    supportFragment2.pushFragment(supportFragment, SupportFragment.class.getName());
                    return;
                }
            case 6:
                LeaderBoardFragment leaderBoardFragment = (LeaderBoardFragment) this.target;
                // position is 1-based: it must lie between 1 and the number of loaded items to
                // scroll. For example, position 3 with 10 items scrolls to index 2.
                Integer position = (Integer) this.payload;
                NullChecks.checkParameterNotNull("this$0", leaderBoardFragment);
                PaginatedAdapter paginatedAdapter = leaderBoardFragment.leaderboardAdapter;
                // An unset adapter or binding throws an uninitialized-property error instead of
                // returning.
                if (paginatedAdapter == null) {
                    NullChecks.throwUninitialized("lAdapter");
                    throw null;
                } else if (paginatedAdapter.items.size() != 0) {
                    PaginatedAdapter paginatedAdapter2 = leaderBoardFragment.leaderboardAdapter;
                    if (paginatedAdapter2 == null) {
                        NullChecks.throwUninitialized("lAdapter");
                        throw null;
                    } else if (paginatedAdapter2.items.size() >= position.intValue() && position.intValue() > 0) {
                        ItemBinding itemBinding = leaderBoardFragment.binding;
                        if (itemBinding != null) {
                            ((RecyclerView) itemBinding.toggleButton).scrollToPosition(position.intValue() - 1);
                            return;
                        } else {
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                    } else if (position.intValue() > 0) {
                        leaderBoardFragment.offset = 0;
                        leaderBoardFragment.loadLeaderBoard(position, true);
                    }
                }
                return;
            case 7:
                View commentItem = (CommentItem) this.target;
                CommentData commentData = (CommentData) this.payload;
                // Shows the comment's image and text in a full-screen dialog with the
                // ExpandCollapse window animation; the dialog itself is handed to the view's
                // TaggedDispatcher.
                Dialog dialog = new Dialog(commentItem.getContext(), R.style.FullScreenDialog);
                dialog.getWindow().setWindowAnimations(R.style.ExpandCollapse);
                ViewImageDialog viewImageDialog = (ViewImageDialog) LayoutInflater.from(commentItem.getContext()).inflate(R.layout.dialog_view_image, null);
                viewImageDialog.setUpView(commentData.getImage(), commentData.getComment(), new TaggedDispatcher(28, dialog));
                dialog.setContentView(viewImageDialog);
                dialog.show();
                return;
            case 8:
                ((ActionHandler) this.target).openOfferDetails((DiscountsFeedResponse.FeedItem) this.payload);
                return;
            case 9:
                DiscountItem2 discountItem2 = (DiscountItem2) this.target;
                // The swipe layout is closed, with animation, before the stats helper records the
                // click.
                discountItem2.swipeLayout.close(true);
                discountItem2.statsHelper.onFeedItemClicked((DiscountsFeedResponse.FeedItem) this.payload);
                return;
            case 10:
                ((ReceiptActionListener) this.target).accept((SubHeaderData) this.payload);
                return;
            case 11:
                ((ReceiptActionListener) this.target).accept((RewardStatsItem) this.payload);
                return;
            default:
                // Reached for every kind not listed above; player must hold an exoplayer Player,
                // because it is cast to that interface.
                VideoPreviewFragment videoPreviewFragment = (VideoPreviewFragment) this.target;
                NullChecks.checkParameterNotNull("this$0", videoPreviewFragment);
                // A checked box mutes playback
                ((Player) videoPreviewFragment.player).setVolume(((CheckBox) this.payload).isChecked() ? 0.0f : 1.0f);
                return;
        }
    }
}
