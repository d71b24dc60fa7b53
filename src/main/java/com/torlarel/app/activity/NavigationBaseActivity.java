/*
 * Hosts the app's main navigation. It builds a bottom bar from a cached feature list, either a
 * material BottomNavigationView or a bubble bar, and records each tab's Feature in featureById.
 * Tab taps, push notifications, deep links and fragment callbacks all resolve into fragment
 * transactions on three containers. The primary container holds tab content and is replaced
 * without back-stack entries. The secondary container stacks pushed screens, and
 * onBackStackChanged retunes the toolbar and finishes the activity once the stack is empty.
 * Lifecycle methods pair their work: the receiver is registered in onStart and unregistered in
 * onStop, and the keyboard listener is added in onResume and removed in onPause.
 */
package com.torlarel.app.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.good2go.app.R;
import com.google.android.gms.internal.measurement.e2_2;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.reflect.TypeToken;
import com.torlarel.app.customView.BottomNavigationBubbleAbove;
import com.torlarel.app.customView.BottomNavigationViewWithIndicator;
import com.torlarel.app.customView.RTToolbar;
import com.torlarel.app.fragment.AppFragmentFactory;
import com.torlarel.app.fragment.FragmentNavigationListener;
import com.torlarel.app.fragment.LoyaltyCardFragment;
import com.torlarel.app.fragment.LoyaltyTierFragment;
import com.torlarel.app.fragment.MenuFragment;
import com.torlarel.app.fragment.NotificationBottomSheetFragment;
import com.torlarel.app.fragment.LoyaltyContainerFragment;
import com.torlarel.app.fragment.RTWebViewFragment;
import com.torlarel.app.fragment.AboutFragment;
import com.torlarel.app.fragment.ShareFragment;
import com.torlarel.app.fragment.StoreDetailFragment2;
import com.torlarel.app.fragment.AboutFragment2;
import com.torlarel.app.login.LoginSignUpActivity;
import com.torlarel.app.login.loyalty.LoyaltyLoginContainerFragment;
import com.torlarel.app.model.AppVersion;
import com.torlarel.app.model.DiscountData;
import com.torlarel.app.model.DiscountsFeedResponse;
import com.torlarel.app.model.Feature;
import com.torlarel.app.model.FeaturesData;
import com.torlarel.app.model.HeaderBaseData;
import com.torlarel.app.model.Redeem;
import com.torlarel.app.model.RouteInfo;
import com.torlarel.app.model.SpecialPreviewData;
import com.torlarel.app.model.SubscriptionData;
import com.torlarel.bubbleactivebottomnavigation.FluidBottomNavigation;

import action.ActionFactory;
import app.api.ApiClient;
import app.base.HiltFragmentBase;
import app.binding.MultiLayoutBinding;
import bubblenavigation.BubbleNavigationItem;
import app.carwash.SubscriptionSelectFragment;
import app.carwash.CarWashFragment;
import app.carwash.ManageCarWashFragment;
import connectivity.NetworkStateCallback;
import androidx.lifecycle.ViewModelProvider;
import app.data2.SurveyActions;
import diagnostics.DispatchTask;
import app.feed.ui.DiscountFeedFragment;
import app.feed.ui.DiscountsFeedAdapter;
import app.game.GameContainerFragment;
import app.game.LeaderBoardFragment;
import app.view.MultiTypeHandler;
import host.NavigationHost;
import app.inbox.InboxFragment;
import app.injection.BaseApplication;
import keyboard.KeyboardVisibilityListener;
import app.location.LocationTracker;
import app.logging.LoggerHolder;
import loyalty.LoyaltyTierListener;
import tokenmapping.TokenMappingCallback;
import app.ordering.ui.OrderingFragment;
import app.ordering.ui.OrderingFragment2;
import app.reactive.NullChecks;
import receiver.NotificationReceiver;
import app.network.DataStoreManager;
import callbacks.IgnoringCallback;
import settings.SettingsActionListener;
import app.storemap.StoreMapFilterFragment;
import app.storemap.StoreMapFragment;
import holder.ActivityHolder;
import kotlin.text.StringsKt;
import app.ui.AppDialogs;
import app.ui.AppGlobals;
import app.ui.AppPreferences;
import app.ui.ButtonVariant;
import app.ui.DialogButtonClickListener;
import app.ui.NavButtonStyle;
import app.ui.NavigationTarget;
import app.ui.PageTransition;
import app.ui.PageType;
import ui.PresentationStyle;
import app.ui.ScreenRoute;
import viewmodel.FeedViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;

/**
 * Listens for back-stack changes and bottom-bar selections, and implements
 * FragmentNavigationListener and NavigationHost, so hosted fragments navigate back through
 * navigate, dismiss, refresh and showMessage.
 */
public class NavigationBaseActivity extends HiltBaseActivity implements androidx.fragment.app.FragmentManager.OnBackStackChangedListener, com.google.android.material.navigation.NavigationBarView.OnItemSelectedListener,
        FragmentNavigationListener, NavigationHost {

    public static final int STATE_DEFAULT = 0;
    /**
     * Looked up in onCreate; onBackStackChanged toggles its subtitle, detail icon, signup mode and
     * filter count as screens change.
     */
    public RTToolbar toolbar;
    /**
     * Filled from the cached "json_carwash_id" JSON when the car wash screen opens, then handed to
     * whichever car wash fragment is built.
     */
    public SubscriptionData subscriptionData;
    public DiscountData discountData;
    public FeaturesData featuresData;
    /**
     * Obtained from ViewModelProvider in onCreate, so every call to updateInteractiveSet must come
     * after onCreate has run.
     */
    public FeedViewModel feedViewModel;
    /**
     * Assigned in onCreate for every bar style except bubble; selectNavItem checks
     * bubbleNavigation first, so in bubble mode this field is never read there.
     */
    public BottomNavigationView bottomNavigationView;
    /**
     * Assigned only for the BUBBLE_ACTIVE_STATE bar style; when it is non-null, selectNavItem
     * searches its items instead of the material menu.
     */
    public FluidBottomNavigation bubbleNavigation;
    /**
     * Supplies the latitude and longitude sent with scanner, modal, discount, redeem and
     * notification requests; updates start in onStart and stop in onStop.
     */
    public LocationTracker locationHelper;
    public DataStoreManager dataRepository;
    public ApiClient apiClientHolder;
    /**
     * Holds the last dialog shown by showNetworkError.
     */
    public Dialog networkErrorDialog;
    /**
     * Holds the dialog that handleIntent shows when the stored auth data reports a recovered
     * account.
     */
    public Dialog accountRecoveredDialog;
    /**
     * Id of the bottom-bar item last opened; onNavigationItemSelected compares against it to skip
     * re-selection of most tabs.
     */
    public int selectedItemId;
    /**
     * Created in onCreate before onStart registers it for "notif_data" local broadcasts, and
     * unregistered in onStop.
     */
    public NotificationReceiver notifReceiver;
    /**
     * Maps each bar item id (a feature's unique sort id, or the Menu route id) to its Feature;
     * onCreate fills it, onNavigationItemSelected reads it by id, and handleFeature scans it by
     * route. A second feature with the same id replaces the first.
     */
    public final HashMap<Integer, Feature> featureById = new HashMap<>();
    /**
     * Unread count parsed from the header data in onCreate and passed to InboxFragment as its
     * pageIndex.
     */
    public int messageCount = 0;
    /**
     * Assigned in the constructor because the Activity Result API requires registration before the
     * activity reaches STARTED.
     */
    public final androidx.activity.result.ActivityResultLauncher locationSettingsLauncher;
    /**
     * Cursor into the list given to showSpecialPreview; it advances after each shown entry and
     * drops back to 0 once it passes the list's end.
     */
    public int specialPreviewIndex = 0;
    /**
     * Read by showSpecialPreview to skip a session-filtered preview whose id matches an entry
     * here, ignoring case.
     */
    public final ArrayList<SpecialPreviewData> shownSpecialIds = new ArrayList<>();
    /**
     * Only set on API 24 and above, where registerDefaultNetworkCallback exists; onDestroy
     * unregisters it only when it is non-null.
     */
    private NetworkStateCallback networkCallback;
    /**
     * Non-null only between onResume and onPause, so exactly one global-layout listener is
     * attached while the activity is in the foreground.
     */
    private KeyboardVisibilityListener keyboardListener;

    /**
     * Registers the intent-sender launcher during construction; handleSystemRoute later passes it
     * to locationHelper for the location-settings prompt, and the outcome goes to
     * NavigationCallbacks.
     */
    public NavigationBaseActivity() {
        super(0);
        androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult contract = new androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult();
        locationSettingsLauncher = registerForActivityResult(contract, new NavigationCallbacks(this));
    }

    /**
     * Returns a new ToolbarStateUpdater bound to the activity on every call; no instance is shared
     * or cached.
     */
    public static ToolbarStateUpdater createBackListener(NavigationBaseActivity activity) {
        return new ToolbarStateUpdater(activity);
    }

    /**
     * Closes the redeem flow and flags the matching feed item as redeemed. It pops one screen, or
     * two when the comment screen is open, then looks for the feed fragment in the secondary
     * container before the primary one. It scans the adapter's current list for an item with
     * discount data whose id equals discountId ignoring case, and sets redeemed on it. Example:
     * ids [A, B, C] and discountId "b" stop the scan at position 1, so row 1 is flagged and
     * rebound.
     */
    public static void markDiscountRedeemed(NavigationBaseActivity activity, String discountId) {
        androidx.fragment.app.FragmentManager fragmentManager = activity.fragmentHolder.getFragmentManager();
        String.valueOf(fragmentManager.getBackStackEntryCount() - 1);
        LoggerHolder.log();
        // With the comment screen open, two screens have to be closed to get back to the feed
        int popCount = fragmentManager.findFragmentByTag("discount_comment_fragment") == null ? 1 : 2;
        // Each pass goes through the normal back handling, so the back-stack listener runs for
        // every closed screen.
        for (int i = 0; i < popCount; i++) {
            activity.onBackPressed();
        }
        String primaryTag = activity.getPrimaryFragment().getTag();
        DiscountFeedFragment feedFragment;
        // The secondary container takes priority, because a feed pushed over a tab sits there
        // while the tab's own feed stays in the primary container.
        if (activity.getSecondaryFragment() != null
                && "discount_main_fragment".equals(activity.getSecondaryFragment().getTag())) {
            feedFragment = (DiscountFeedFragment) activity.getSecondaryFragment();
        } else if (!"discount_main_fragment".equals(primaryTag)) {
            feedFragment = null;
        } else {
            feedFragment = (DiscountFeedFragment) activity.getPrimaryFragment();
        }
        if (feedFragment != null && discountId != null) {
            DiscountsFeedAdapter adapter = feedFragment.mAdapter;
            // An adapter that was never set stops the method here instead of updating rows.
            if (adapter == null) {
                NullChecks.throwUninitialized("mAdapter");
                throw null;
            }
            // Starts at -1 so that after the increment at the top of each pass, position equals
            // the index of the item being tested.
            int position = -1;
            for (DiscountsFeedResponse.FeedItem item : (List<DiscountsFeedResponse.FeedItem>) adapter.getCurrentList()) {
                position++;
                // Items without discountData are passed over even when their id matches.
                if (item.discountData != null && StringsKt.equals(item.id, discountId, true)) {
                    ((DiscountsFeedResponse.FeedItem) adapter.getCurrentList().get(position)).discountData.redeemed = true;
                    break;
                }
            }
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * Shows the preview at specialPreviewIndex as a full-screen dialog, one preview per call.
     * Example with three previews and index 0: preview 0 shows and the index becomes 1; calls show
     * 1 and 2; the call with index 3 fails the size check, shows nothing and resets to 0. With a
     * one-item list the index stays 0, so every call offers that same preview.
     */
    public static void showSpecialPreview(NavigationBaseActivity activity, List list) {
        int size = list.size();
        int index = activity.specialPreviewIndex;
        if (size > index) {
            SpecialPreviewData data = (SpecialPreviewData) list.get(index);
            // Only multi-item lists advance the cursor; the index moves before the session filter
            // check, so a skipped preview still moves the next call on.
            if (list.size() > 1) {
                activity.specialPreviewIndex++;
            }
            // Any content type except "simple" (including null) uses the dark full-screen layout
            // built below; "simple" uses the lighter MultiLayoutBinding layout further down.
            if (data.getContentType() == null || !data.getContentType().equalsIgnoreCase("simple")) {
                // A session-filtered preview is dropped when its id is already in shownSpecialIds;
                // the simple branch never runs this check.
                if (data.sessionFilter) {
                    for (SpecialPreviewData shown : activity.shownSpecialIds) {
                        if (data.getId().equalsIgnoreCase(shown.getId())) {
                            return;
                        }
                    }
                }
                SpecialPreviewActionCallback previewAction = new SpecialPreviewActionCallback(activity, data, list);
                Dialog dialog = new Dialog(activity, R.style.FullScreenDialogDark);
                View view = LayoutInflater.from(activity).inflate(R.layout.dialog_preview_specials, null, false);
                ConstraintLayout layout = (ConstraintLayout) view;
                // missingId names the view looked up next; each successful lookup moves it on, so
                // if any lookup returns null the exception below names that first absent child.
                // Example: dismiss found and done absent leaves missingId at R.id.done.
                int missingId = R.id.dismiss;
                Button dismissButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.dismiss);
                if (dismissButton != null) {
                    missingId = R.id.done;
                    Button doneButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.done);
                    if (doneButton != null) {
                        missingId = R.id.image;
                        ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.image);
                        if (imageView != null) {
                            missingId = R.id.linearLayout;
                            if ((LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.linearLayout) != null) {
                                dialog.setContentView(layout);
                                // The window exists once setContentView has run, so the
                                // collapse/expand animation is applied before show takes effect.
                                dialog.getWindow().setWindowAnimations(R.style.CollapseExpand);
                                dialog.show();
                                data.getImageUrl();
                                LoggerHolder.log();
                                // Clipping to the outline lets the image follow the shape of its
                                // background instead of drawing square corners.
                                imageView.setClipToOutline(true);
                                com.bumptech.glide.Glide.with(activity).load(data.getImageUrl()).into(imageView);
                                ((GradientDrawable) doneButton.getBackground())
                                        .setColor(Color.parseColor(AppGlobals.primaryColor));
                                // The dismiss label is replaced only by a non-empty value;
                                // otherwise the layout's own text stays.
                                if (data.getDismissBottom() != null && !data.getDismissBottom().isEmpty()) {
                                    dismissButton.setText(data.getDismissBottom());
                                }
                                // With no action text the done button is hidden, leaving dismiss
                                // as the only way out.
                                if (data.getActionButton() != null) {
                                    doneButton.setText(data.getActionButton());
                                } else {
                                    doneButton.setVisibility(View.GONE);
                                }
                                // Both buttons get a DialogButtonClickListener holding the dialog
                                // and previewAction, so either click can close the dialog and
                                // report to the same action callback.
                                doneButton.setOnClickListener(new DialogButtonClickListener(dialog, previewAction, 6));
                                dismissButton.setOnClickListener(new DialogButtonClickListener(previewAction, dialog));
                                // Returning here is the only way to avoid the exception below.
                                return;
                            }
                        }
                    }
                }
                // Reached only when one of the four required views was not found in the inflated
                // layout.
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // Simple previews get their own callback and a lighter dialog; they are not subject to
            // the session filter.
            SpecialPreviewCallback simpleAction = new SpecialPreviewCallback(activity, data);
            Dialog dialog = new Dialog(activity, R.style.FullScreenDialog);
            MultiLayoutBinding binding = MultiLayoutBinding.inflateSimplePreview(LayoutInflater.from(activity));
            dialog.setContentView(binding.getRoot());
            dialog.show();
            ((GradientDrawable) ((RelativeLayout) binding.extraView).getBackground())
                    .setColor(Color.parseColor(data.getBackgroundColor()));
            com.bumptech.glide.Glide.with(activity).load(data.getImageUrl()).into((ImageView) binding.actionView);
            Button actionButton = (Button) binding.footerView;
            ((GradientDrawable) actionButton.getBackground()).setColor(Color.parseColor(AppGlobals.primaryColor));
            ((TextView) binding.subtitleView).setText(data.getSubject());
            binding.titleView.setText(data.getBody());
            // Unlike the full layout, a null action text keeps the button visible with its default
            // label.
            if (data.getActionButton() != null) {
                actionButton.setText(data.getActionButton());
            }
            actionButton.setOnClickListener(new DialogButtonClickListener(dialog, simpleAction, 4));
        } else {
            // Wrapping the cursor means the next call starts again from the first preview.
            activity.specialPreviewIndex = 0;
        }
    }

    /*
     * update point reward with more than one instance of point reward on stack
     * */
    public static void updateInteractiveSet(NavigationBaseActivity activity,
            DiscountsFeedResponse.FeedItem updatedFeedItem, boolean isEnabled) {
        // Publishes the flag to the view model first, then writes it into the item itself, so the
        // copy placed into the list below already carries the new value.
        FeedViewModel viewModel = activity.feedViewModel;
        Boolean enabled = isEnabled;
        viewModel.interactiveSet.setValue(enabled);
        updatedFeedItem.discountData.settings.interactive_set = isEnabled;
        // Only a feed in the primary container is refreshed here; a feed pushed into the secondary
        // container gets just the view model and item updates.
        if (activity.getPrimaryFragment() == null
                || !"discount_main_fragment".equals(activity.getPrimaryFragment().getTag())) {
            return;
        }

        DiscountFeedFragment feedFragment = (DiscountFeedFragment) activity.getPrimaryFragment();

        DiscountsFeedAdapter adapter = feedFragment.mAdapter;
        if (adapter == null) {
            NullChecks.throwUninitialized("mAdapter");
            throw null;
        }

        // A new list instance is built from the adapter's current list so the list submitted below
        // is a different object from getCurrentList().
        ArrayList<DiscountsFeedResponse.FeedItem> currentItems =
                new ArrayList<>((Collection<DiscountsFeedResponse.FeedItem>) adapter.getCurrentList());
        ListIterator<DiscountsFeedResponse.FeedItem> iterator = currentItems.listIterator();
        while (iterator.hasNext()) {
            DiscountsFeedResponse.FeedItem item = iterator.next();
            // areEqual compares ids with null handling; only the first item with the same id is
            // replaced.
            if (NullChecks.areEqual(item.id, updatedFeedItem.id)) {
                iterator.set(updatedFeedItem);
                break;
            }
        }
        // The adapter is read again before each use, with the same check each time.
        adapter = feedFragment.mAdapter;
        if (adapter == null) {
            NullChecks.throwUninitialized("mAdapter");
            throw null;
        }
        adapter.submitList(currentItems);
        adapter = feedFragment.mAdapter;
        if (adapter == null) {
            NullChecks.throwUninitialized("mAdapter");
            throw null;
        }
        // Rebinds every row regardless of what the submitted list's comparison found, so the
        // replaced item's new state is drawn.
        adapter.notifyDataSetChanged();
    }

    /**
     * The four animation ids map to enter, exit, pop-enter and pop-exit. SlideUp_Hold passes 0 for
     * exit and pop-enter, so the old screen stays still under the incoming one and the popped
     * screen fades out. None and any other value leave the transaction's default animations.
     */
    public static void applyTransition(androidx.fragment.app.FragmentTransaction transaction, PageTransition transition) {
        switch (transition) {
            case SlideIn:
                transaction.setCustomAnimations(R.anim.activity_slidein_left, R.anim.activity_slideout_left,
                        R.anim.activity_slidein_right, R.anim.activity_slideout_right);
                break;
            case SlideUp:
                transaction.setCustomAnimations(R.anim.activity_slidein_up, R.anim.activity_slideout_up,
                        R.anim.activity_slidein_down, R.anim.activity_slideout_down);
                break;
            case SlideUp_Hold:
                transaction.setCustomAnimations(R.anim.activity_slidein_up, 0, 0, R.anim.fade_out);
                break;
            case SlideBack:
                transaction.setCustomAnimations(R.anim.activity_slidein_right, R.anim.activity_slideout_right,
                        R.anim.activity_slidein_left, R.anim.activity_slideout_left);
                break;
            default:
                break;
        }
    }

    /**
     * Uses add rather than replace, so the fragment already in the secondary container stays
     * beneath the new one; the loyalty card overlay relies on this.
     */
    public final void showSecondaryFragment(HiltFragmentBase fragment, String str, PageTransition transition) {
        androidx.fragment.app.FragmentManager fragmentManager = fragmentHolder.getFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        applyTransition(transaction, transition);
        transaction.add(R.id.secondary_fragment_container, fragment, str);
        transaction.addToBackStack(str);
        transaction.commit();
    }

    /**
     * Returns true when id2 belongs to a bar item. It selects that item, then pops the back stack
     * down to one entry. Example: 4 entries give stackSize 3, so three back presses leave only the
     * base entry. For the material bar, setSelectedItemId fires onNavigationItemSelected, which
     * opens the tab's content. Returns false, without popping, when no item has that id.
     */
    public final boolean selectNavItem(int id2) {
        if (bubbleNavigation != null) {
            List<BubbleNavigationItem> items = bubbleNavigation.getItems();
            int idx = -1;
            for (int i = 0; i < items.size(); i++) {
                BubbleNavigationItem item = items.get(i);
                if (item.id == id2) {
                    idx = i;
                    break;
                }
            }
            if (idx == -1) {
                return false;
            }
            bubbleNavigation.selectTab(idx);
            // The count is read once before the loop because each back press shrinks it.
            int stackSize = fragmentHolder.getFragmentManager().getBackStackEntryCount() - 1;
            for (int i = 0; i < stackSize; i++) {
                onBackPressed();
            }
            return true;
        }
        if (bottomNavigationView.getMenu().findItem(id2) != null) {
            bottomNavigationView.setSelectedItemId(id2);
            int stackSize = fragmentHolder.getFragmentManager().getBackStackEntryCount() - 1;
            for (int i = 0; i < stackSize; i++) {
                onBackPressed();
            }
            return true;
        }
        return false;
    }

    /**
     * Routes whatever launched the activity; onCreate calls it and so does onNewIntent. A push
     * payload is first logged as not opened. Without a notification id it follows the app's
     * default push routing; with one, it follows the route and route type in the extras.
     * Otherwise, a fresh signup may open the rewards screen. Afterwards, a deep link on the app's
     * scheme is queued and the account-recovered dialog may be shown.
     */
    public final void handleIntent() {
        final AppVersion version = AppPreferences.getAppVersion();
        AppVersion.AppConfig config = version.getAppConfig();
        if (getIntent().getStringExtra("fcm_message") != null) {

            sendNotificationEvent(getIntent().getStringExtra("fcm_user_app_notification_id"),
                    getIntent().getStringExtra("fcm_message"), false);

            // A push without a notification id carries no route extras, so the configured default
            // routing is used; with an id, no route type means nothing opens.
            if (getIntent().getStringExtra("fcm_user_app_notification_id") == null) {
                Feature feature = new Feature(version.getPushNotifications().getDefaultRouting());
                handleFeature(feature);
            } else {
                if (getIntent().getStringExtra("fcm_route_type") != null) {
                    Feature feature = new Feature(getIntent().getStringExtra("fcm_route"),
                            getIntent().getStringExtra("fcm_route_type"));
                    handleFeature(feature);
                }
            }

        } else {
            if (getIntent() != null) {
                boolean isNewUser = getIntent().getBooleanExtra("user_signed_up", false);
                boolean shouldShow = getIntent().getBooleanExtra("show_rewards_sign_up", false);
                if (isNewUser && shouldShow) {
                    // Rewards signup opens only when all four hold: the user is not marked new, a
                    // loyalty type is configured, loyalty is not logged in, and the intro enables
                    // loyalty signup.
                    if (AppPreferences.getNewUser() == false && !featuresData.getLoyaltyType().isEmpty()
                            && !AppPreferences.getLoyaltyLogged() && config.getIntro().getLoyaltySignupEnabled()) {
                        openNavTarget(ScreenRoute.POINT_REWARD);
                    }
                }
            }
        }

        if (getIntent() != null) {
            Uri uri = getIntent().getData();
            // Only URIs whose scheme equals the configured urlScheme are handled; host "page" and
            // host "view" each post a FeatureLinkRunnable with a different mode value, and any
            // other host is ignored.
            if (uri != null && Objects.equals(uri.getScheme(), config.urlScheme)) {
                if (Objects.equals(uri.getHost(), "page")) {
                    // Posting defers the link until the current main-thread work, such as the rest
                    // of onCreate, has finished, so the linked screen opens after the home tab was
                    // requested.
                    Handler h = new Handler();
                    h.post(new FeatureLinkRunnable(this, uri, 0));
                } else if (Objects.equals(uri.getHost(), "view")) {
                    Handler h = new Handler();
                    h.post(new FeatureLinkRunnable(this, uri, 1));
                }
            }
        }

        AppVersion.AppConfig.AppLoginData loginData = AppPreferences.getAppConfig().appLoginData;

        // The dialog is kept in accountRecoveredDialog; NetworkActionHandler with its own mode
        // value receives the button press.
        if (AppPreferences.getAuthData().getAccountRecovered()) {
            accountRecoveredDialog = AppDialogs.showPromoDialog(this, R.drawable.check,
                    loginData.getAccountRecoveredSubject(), loginData.getAccountRecoveredDescription(),
                    loginData.getAccountRecoveredButton(), null, new NetworkActionHandler(this, 0));
        }
    }

    @Override
    public final void navigate(RouteInfo routeInfo) {
        handleFeature(new Feature(routeInfo));
    }

    /**
     * Returns null while nothing has been placed in the primary container.
     */
    public final androidx.fragment.app.Fragment getPrimaryFragment() {
        return this.fragmentHolder.getFragmentManager().findFragmentById(R.id.primary_fragment_container);
    }

    @Override
    public final void dismiss() {
        int a = fragmentHolder.getFragmentManager().getBackStackEntryCount() - 1;
        if (getPrimaryFragment() != null && "point_reward_fragment".equals(getPrimaryFragment().getTag())) {
            if (a > 0) {
                onBackPressed();
            }
        } else if (getPrimaryFragment() != null && !"discount_main_fragment".equals(getPrimaryFragment().getTag())) {
            openNavTarget(ScreenRoute.HOME_DISCOUNT);
        } else {
            if (a > 0) {
                onBackPressed();
            }
            dismissDiscountFragment();
        }
    }

    public final androidx.fragment.app.Fragment getSecondaryFragment() {
        return this.fragmentHolder.getFragmentManager().findFragmentById(R.id.secondary_fragment_container);
    }

    /**
     * Entry point for routes from pushes, deep links and navigate; the call always counts as
     * SECONDARY. Unlike openFeature, PAGE and VIEW first try to select a matching bar item, and
     * DISCOUNT is not handled. An unknown or missing route type returns without effect.
     */
    public final void handleFeature(Feature feature) {
        if (feature.getRouteType() == null) {
            return;
        }
        PageType type = PageType.Companion.findByRouteType(feature.getRouteType());
        if (type == null) {
            return;
        }
        switch (type) {
            case PAGE: {
                // -1 stays when no tab shares the route, so selectNavItem finds no item and the
                // page is pushed as a secondary screen instead.
                int ID = -1;
                // HashMap order is unspecified, so when several tabs share a route, any one of
                // them may be the one selected.
                for (Map.Entry<Integer, Feature> entry : this.featureById.entrySet()) {
                    Feature value = entry.getValue();
                    if (value.getRoute().equals(feature.getRoute())) {
                        ID = value.getUniqueSortId();
                        break;
                    }
                }

                if (!selectNavItem(ID)) {
                    openFeature(feature, ButtonVariant.SECONDARY);
                }
                break;
            }
            case WEBSITE: {
                boolean show_top_bar = true;
                // show_top_bar stays true when any step fails: no additional data (requireNonNull
                // throws), no "show_top_bar" key (get returns null) or a value that is not a
                // boolean.
                try {
                    com.google.gson.JsonElement routeAdditionalData = feature.getRouteAdditionalData();
                    Objects.requireNonNull(routeAdditionalData);
                    show_top_bar = routeAdditionalData.getAsJsonObject().get("show_top_bar").getAsBoolean();
                } catch (Exception ignored) {
                }
                pushSecondaryFragment(RTWebViewFragment.newInstanceWithScreenType(feature.getRoute(),
                        new ToolbarStateUpdater(this), feature.getTitle(), ButtonVariant.SECONDARY, show_top_bar),
                        "webview_fragment", PageTransition.SlideUp);
                break;
            }
            case WEBSITE_EXTERNAL: {
                Intent goToWebsite = new Intent(Intent.ACTION_VIEW);
                goToWebsite.setData(Uri.parse(feature.getRoute()));
                startActivity(goToWebsite);
                break;
            }
            case MODAL:
                openModal(feature.getRoute());
                break;
            case SCANNER:
                openScanner(feature.getRoute());
                break;
            case BACK:
                // popBackStack is queued and runs asynchronously, so the screen closes after this
                // call returns.
                fragmentHolder.getFragmentManager().popBackStack();
                break;
            case APP_RESET:
                // Clears all stored preferences and restarts from the splash screen.
                restartToSplash();
                break;
            case SYSTEM:
                handleSystemRoute(feature);
                break;
            case PHONE:
                // ACTION_DIAL with a "tel" URI opens the dialer prefilled with the route as the
                // number; no call is placed without the user.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", feature.getRoute(), null)));
                break;
            case ORDERING: {
                // The route is lowercased before parsing; an unrecognised route yields null and
                // nothing opens.
                ScreenRoute orderRoute = AppGlobals.parseRoute(feature.getRoute().toLowerCase());
                feature.getRoute();
                LoggerHolder.log();
                if (orderRoute != null) {
                    openOrderScreen(feature, ButtonVariant.SECONDARY);
                }
                break;
            }
            default: {
                feature.getRoute();
                LoggerHolder.log();
                // Only VIEW is handled in the fallback branch; other types reaching it, such as
                // DISCOUNT, are logged and ignored.
                if (type == PageType.VIEW) {
                    ScreenRoute settingFeature = AppGlobals.parseRoute(feature.getRoute().toLowerCase());
                    // A VIEW route that matches a bar item is shown by selecting that tab; only
                    // routes with no tab are pushed as a screen.
                    if (settingFeature != null && !selectNavItem(settingFeature.getId())) {
                        // Navigate to fragment if not a bottom nav feature
                        openFeatureScreen(feature, ButtonVariant.SECONDARY);
                    }
                }
                break;
            }
        }
    }

    /**
     * Nothing is done at the start of a back-stack change; all reactions are in
     * onBackStackChanged.
     */
    @Override
    public final void onBackStackChangeStarted(androidx.fragment.app.Fragment fragment, boolean isPop) {
    }

    /**
     * Opens a feature with a given origin: PRIMARY for bar taps, which replace the primary
     * container without a back-stack entry, and SECONDARY for pushes onto the secondary container.
     * No bar-item lookup happens here, since callers either are the bar or have already tried it.
     */
    public final void openFeature(Feature feature, ButtonVariant origin) {
        if (feature.getRouteType() == null) {
            return;
        }
        PageType type = PageType.Companion.findByRouteType(feature.getRouteType());
        boolean show_top_bar = true;

        switch (type) {
            case PAGE: {
                final DiscountFeedFragment discountFeedFragment = new DiscountFeedFragment(
                        new FeedNavigationListener(this), new ToolbarStateUpdater(this),
                        new MultiTypeHandler(28, this), feature, origin);

                // The very first page is added with a back-stack entry, so the stack holds one
                // base entry; later primary replacements add none, and popping that entry brings
                // the count to 0, which finishes the activity in onBackStackChanged.
                if (fragmentHolder.getFragmentManager().getBackStackEntryCount() == 0) {
                    androidx.fragment.app.FragmentManager fragmentManager = fragmentHolder.getFragmentManager();
                    androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                    fragmentTransaction.add(R.id.primary_fragment_container, discountFeedFragment,
                            "discount_main_fragment");
                    fragmentTransaction.addToBackStack("discount_main_fragment");
                    fragmentTransaction.commit();
                } else if (origin == ButtonVariant.PRIMARY) {
                    showPrimaryFragment(discountFeedFragment, "discount_main_fragment", PageTransition.None);
                } else {
                    pushSecondaryFragment(discountFeedFragment, "discount_main_fragment", PageTransition.SlideIn);
                }
                break;
            }
            case VIEW: {
                // Only routes that parse to a known ScreenRoute are opened; an unknown route is
                // logged and ignored.
                ScreenRoute settingFeature = AppGlobals.parseRoute(feature.getRoute().toLowerCase());
                feature.getRoute();
                LoggerHolder.log();
                if (settingFeature != null) {
                    openFeatureScreen(feature, origin);
                }
                break;
            }
            case WEBSITE:
                try {
                    com.google.gson.JsonElement routeAdditionalData = feature.getRouteAdditionalData();
                    Objects.requireNonNull(routeAdditionalData);
                    show_top_bar = routeAdditionalData.getAsJsonObject().get("show_top_bar").getAsBoolean();
                } catch (Exception ignored) {
                }
                // A tab-hosted web view honours show_top_bar; a pushed one is built by
                // newInstanceWithCallback and does not receive that flag.
                if (origin == ButtonVariant.PRIMARY) {
                    showPrimaryFragment(RTWebViewFragment.newInstanceWithScreenType(feature.getRoute(),
                            new ToolbarStateUpdater(this), feature.getTitle(), origin, show_top_bar),
                            "webview_fragment", PageTransition.SlideUp);
                    break;
                }
                pushSecondaryFragment(RTWebViewFragment.newInstanceWithCallback(feature.getRoute(),
                        new ToolbarStateUpdater(this), feature.getTitle()), "webview_fragment", PageTransition.SlideUp);
                break;
            case WEBSITE_EXTERNAL: {
                Intent goToWebsite = new Intent(Intent.ACTION_VIEW);
                goToWebsite.setData(Uri.parse(feature.getRoute()));
                startActivity(goToWebsite);
                break;
            }
            case MODAL:
                openModal(feature.getRoute());
                break;
            case SCANNER:
                openScanner(feature.getRoute());
                break;
            case BACK:
                fragmentHolder.getFragmentManager().popBackStack();
                break;
            case APP_RESET:
                restartToSplash();
                break;
            case SYSTEM:
                handleSystemRoute(feature);
                break;
            case PHONE:
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", feature.getRoute(), null)));
                break;
            case ORDERING: {
                ScreenRoute orderRoute = AppGlobals.parseRoute(feature.getRoute().toLowerCase());
                feature.getRoute();
                LoggerHolder.log();
                if (orderRoute != null) {
                    openOrderScreen(feature, origin);
                }
                break;
            }
            case DISCOUNT:
                // A DISCOUNT feature's route is the discount id; no feed item or reference code
                // comes with it, so openRedeem always fetches it first.
                openRedeem(feature.getRoute(), null, null);
                break;
            default:
                break;
        }
    }

    @Override
    public final void refresh() {
        onBackPressed();
        openNavTarget(ScreenRoute.HOME_DISCOUNT);
    }

    /**
     * Builds ordering screens. ORDER_ITEM gets OrderingFragment2; ORDER_BASKET and ORDER_RECEIPT
     * share OrderingFragment with an isReceipt flag, and both use the ORDER_BASKET tag. The
     * feature's additional data, when present and not JsonNull, is passed as a JSON string under
     * "route_additional_data". Routes outside these three open nothing.
     */
    public final void openOrderScreen(Feature feature, ButtonVariant origin) {
        ToolbarStateUpdater toolbarStateUpdater = new ToolbarStateUpdater(this);

        /*
         * add origin from button Navigation
         * */
        Bundle bundle = new Bundle();
        bundle.putString("SCREEN_TYPE", origin.toString());
        ScreenRoute route = AppGlobals.parseRoute(feature.getRoute().toLowerCase());
        switch (route) {
            case ORDER_ITEM: {
                androidx.fragment.app.Fragment fragment2 = new OrderingFragment2(toolbarStateUpdater);
                if (feature.getRouteAdditionalData() != null && !(feature.getRouteAdditionalData() instanceof com.google.gson.JsonNull)) {
                    bundle.putString("route_additional_data", new com.google.gson.Gson().toJson(feature.getRouteAdditionalData().getAsJsonObject()));
                }
                bundle.putString("SCREEN_TYPE", origin.toString());
                fragment2.setArguments(bundle);
                if (origin == ButtonVariant.PRIMARY) {
                    showPrimaryFragment(fragment2, ScreenRoute.ORDER_ITEM.toString(), PageTransition.None);
                } else {
                    pushSecondaryFragment(fragment2, ScreenRoute.ORDER_ITEM.toString(), PageTransition.SlideIn);
                }
                break;
            }
            case ORDER_BASKET:
            case ORDER_RECEIPT: {
                androidx.fragment.app.Fragment fragment = new OrderingFragment(toolbarStateUpdater);
                if (feature.getRouteAdditionalData() != null && !(feature.getRouteAdditionalData() instanceof com.google.gson.JsonNull)) {
                    bundle.putString("route_additional_data", new com.google.gson.Gson().toJson(feature.getRouteAdditionalData().getAsJsonObject()));
                }
                bundle.putBoolean("isReceipt", route == ScreenRoute.ORDER_RECEIPT);
                bundle.putString("SCREEN_TYPE", origin.toString());
                fragment.setArguments(bundle);

                if (origin == ButtonVariant.PRIMARY) {
                    showPrimaryFragment(fragment, ScreenRoute.ORDER_BASKET.toString(), PageTransition.None);
                } else {
                    pushSecondaryFragment(fragment, ScreenRoute.ORDER_BASKET.toString(), PageTransition.SlideIn);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        int itemID = item.getItemId();
        if (itemID == this.selectedItemId) {
            if (itemID == ScreenRoute.POINT_REWARD.getId() || itemID == ScreenRoute.CAR_WASH.getId()) {
                // These tabs open their screen again when re-selected
            } else {
                return true;
            }
        }
        // The selection is stored before the screen opens, so a re-entrant call sees the new id.
        int selected = this.selectedItemId = item.getItemId();

        openFeature(this.featureById.get(selected), ButtonVariant.PRIMARY);

        return true;
    }

    /**
     * Shows a loader and requests scanner content for the route at the current location;
     * ApiResponseCallback receives the loader and route for the response.
     */
    public final void openScanner(String route) {
        Dialog loader = AppDialogs.showLoaderDialog(this);
        apiClientHolder.getClass();
        SurveyActions.getRtService().getScanner(route, (float) this.locationHelper.getLatitude(),
                (float) this.locationHelper.getLongitude()).enqueue(new ApiResponseCallback(this, loader, route, 0));
    }

    /**
     * Builds the screen for a VIEW route. Most branches differ only by fragment and tag: PRIMARY
     * replaces the primary container with no animation, SECONDARY pushes onto the secondary
     * container with a slide. Fragments that take a Bundle get SCREEN_TYPE set to the origin's
     * name; others receive their settings through fields. Several branches first redirect to login
     * or to the reward screen when the user state is missing.
     */
    public final void openFeatureScreen(Feature feature, ButtonVariant origin) {
        ToolbarStateUpdater toolbarStateUpdater = new ToolbarStateUpdater(this);
        Bundle bundle = new Bundle();
        bundle.putString("SCREEN_TYPE", origin.toString());
        ScreenRoute route = AppGlobals.parseRoute(feature.getRoute().toLowerCase());
        // The reward container opens on tab 1 by default; only the POINT_REWARD route changes it
        // to -1.
        int initialTab = 1;
        switch (route) {
            case ORDER_ITEM: {
                androidx.fragment.app.Fragment fragment = new OrderingFragment2(new ToolbarStateUpdater(this));
                if (feature.getRouteAdditionalData() != null && !(feature.getRouteAdditionalData() instanceof com.google.gson.JsonNull)) {
                    bundle.putString("route_additional_data", new com.google.gson.Gson().toJson(feature.getRouteAdditionalData().getAsJsonObject()));
                }
                fragment.setArguments(bundle);
                if (origin == ButtonVariant.PRIMARY) {
                    showPrimaryFragment(fragment, "game_fragment", PageTransition.None);
                    break;
                }
                pushSecondaryFragment(fragment, "game_fragment", PageTransition.SlideIn);
                break;
            }
            case GAME: {
                androidx.fragment.app.Fragment fragment = new GameContainerFragment(toolbarStateUpdater);
                fragment.setArguments(bundle);
                if (origin == ButtonVariant.PRIMARY) {
                    showPrimaryFragment(fragment, "game_fragment", PageTransition.None);
                    break;
                }
                pushSecondaryFragment(fragment, "game_fragment", PageTransition.SlideIn);
                break;
            }
            case CAR_WASH: {
                // A new user is sent to login first, and a user not logged into loyalty to the
                // reward screen, before any subscription work.
                if (AppPreferences.getNewUser()) {
                    openLoginSignUp();
                    break;
                }
                if (!AppPreferences.getLoyaltyLogged()) {
                    openNavTarget(ScreenRoute.POINT_REWARD);
                    break;
                }
                // Gson returns null for the default empty string, so with nothing cached the
                // packages are fetched first behind a non-cancellable loader, and
                // SwitchResponseHandler continues once they arrive.
                String storedSubscription = AppPreferences.prefs.getString("json_carwash_id", "");
                if ((SubscriptionData) new com.google.gson.Gson().fromJson(storedSubscription, SubscriptionData.class) == null) {
                    // No cached subscription yet: fetch it first
                    Dialog dialog = AppDialogs.showLoaderDialog(this);
                    dialog.setCancelable(false);
                    apiClientHolder.getClass();
                    SurveyActions.getRtService().fetchCarWashPackages(locationHelper.getLatitude(),
                            locationHelper.getLongitude()).enqueue(new SwitchResponseHandler(this, 2, dialog));
                    return;
                }
                String cachedSubscription = AppPreferences.prefs.getString("json_carwash_id", "");
                subscriptionData = (SubscriptionData) new com.google.gson.Gson().fromJson(cachedSubscription, SubscriptionData.class);
                Iterator<SubscriptionData.Packages> iterator = subscriptionData.packages.iterator();
                HiltFragmentBase carWashFragment;
                // The first active package selects the manage screen (CarWashFragment); when no
                // package is active, or the list is empty, the subscription picker opens. Example:
                // packages [inactive, active] pick CarWashFragment on the second pass.
                while (true) {
                    if (!iterator.hasNext()) {
                        carWashFragment = new SubscriptionSelectFragment(new ToolbarStateUpdater(this), subscriptionData, origin,
                                new CarWashSubscriptionListener(this));
                        break;
                    }
                    if (!iterator.next().getActive()) {
                        continue;
                    }
                    SubscriptionData data = subscriptionData;
                    ToolbarStateUpdater subscriptionToolbarUpdater = new ToolbarStateUpdater(this);
                    e2_2 manageListener = new e2_2(this, 24, toolbarStateUpdater);
                    CarWashFragment activeFragment = new CarWashFragment();
                    carWashFragment = activeFragment;
                    activeFragment.subscription = data;
                    activeFragment.listener = subscriptionToolbarUpdater;
                    activeFragment.origin = origin;
                    activeFragment.host = manageListener;
                    break;
                }
                if (origin == ButtonVariant.PRIMARY) {
                    showPrimaryFragment(carWashFragment, "carwash_fragment", PageTransition.None);
                    break;
                }
                pushSecondaryFragment(carWashFragment, "carwash_fragment", PageTransition.SlideIn);
                break;
            }
            case MENU: {
                ToolbarStateUpdater menuToolbarUpdater = new ToolbarStateUpdater(this);
                NavigationCallbacks callbacks = new NavigationCallbacks(this);
                MenuFragment menuFragment = new MenuFragment();
                menuFragment.navigator = menuToolbarUpdater;
                menuFragment.activityHost = callbacks;
                if (origin == ButtonVariant.PRIMARY) {
                    showPrimaryFragment(menuFragment, "menu_fragment", PageTransition.SlideIn);
                    break;
                }
                pushSecondaryFragment(menuFragment, "menu_fragment", PageTransition.SlideIn);
                break;
            }
            case POINT_REWARD:
            case LOYALTY_REDEEM: {
                // Only a loyalty-logged user gets the reward container; others see a login path
                // below.
                if (AppPreferences.getLoyaltyLogged()) {
                    String topEntryName = "";
                    androidx.fragment.app.FragmentManager fragmentManager = fragmentHolder.getFragmentManager();
                    // An empty back stack leaves topEntryName as "", so nothing is popped.
                    if (fragmentManager.getBackStackEntryCount() != 0) {
                        int topIndex = fragmentManager.getBackStackEntryCount() - 1;
                        topEntryName = fragmentManager.getBackStackEntryAt(topIndex).getName();
                    }
                    // Replace a reward screen that is already on top of the back stack
                    if (topEntryName.equals("point_reward_fragment")) {
                        fragmentHolder.getFragmentManager().popBackStack();
                    }
                    if (route != ScreenRoute.LOYALTY_REDEEM) {
                        initialTab = -1;
                    }
                    // When the loyalty config names a page id, the rewards screen is that page,
                    // routed through handleFeature instead of the built-in container.
                    if (AppPreferences.getLoyaltyConfig().getPageId() != null) {
                        handleFeature(new Feature("", AppPreferences.getLoyaltyConfig().getPageId(),
                                PageType.PAGE.getRouteType(), -1, AppPreferences.getLoyaltyConfig().getTitle()));
                        break;
                    }
                    ToolbarStateUpdater rewardToolbarUpdater = new ToolbarStateUpdater(this);
                    LoyaltyTierNavigator rewardListener = new LoyaltyTierNavigator(this);
                    LoyaltyContainerFragment rewardFragment = new LoyaltyContainerFragment();
                    rewardFragment.navigationListener = rewardToolbarUpdater;
                    rewardFragment.loyaltyListener = rewardListener;
                    rewardFragment.displayMode = origin;
                    rewardFragment.initialTab = initialTab;
                    if (origin == ButtonVariant.PRIMARY) {
                        showPrimaryFragment(rewardFragment, "point_reward_fragment", PageTransition.None);
                        break;
                    }
                    pushSecondaryFragment(rewardFragment, "point_reward_fragment", PageTransition.SlideIn);
                    break;
                }
                // When the configured login type version is 4 and the "logged" flag is not set,
                // the full login activity opens; otherwise the loyalty login screen uses the
                // reward tag, so a second reward request replaces it.
                boolean logged = AppPreferences.prefs.getBoolean("logged", false);
                if (AppPreferences.getAppConfig().appLoginType.getVersion().longValue() == 4L && !logged) {
                    openLoginSignUp();
                    break;
                }
                ToolbarStateUpdater loginToolbarUpdater = new ToolbarStateUpdater(this);
                LoyaltyLoginContainerFragment loginFragment = new LoyaltyLoginContainerFragment();
                loginFragment.navigationListener = loginToolbarUpdater;
                loginFragment.presentation = origin;
                if (origin == ButtonVariant.PRIMARY) {
                    showPrimaryFragment(loginFragment, "point_reward_fragment", PageTransition.None);
                    break;
                }
                pushSecondaryFragment(loginFragment, "point_reward_fragment", PageTransition.SlideIn);
                break;
            }
            case STORE_DIRECTORY: {
                androidx.fragment.app.Fragment storeFragment;
                // Store navigator version 1 gets the searchable store list with the favorites
                // setting from featuresData; any other version gets the map fragment.
                if (AppPreferences.getAppConfig().storeNavigatorVersion == 1) {
                    boolean favoritesEnabled = featuresData.getAttributes().getFavoritesEnabled();
                    StoreDetailFragment2 directoryFragment = new StoreDetailFragment2();
                    storeFragment = directoryFragment;
                    directoryFragment.storeType = null;
                    directoryFragment.toolbarCallback = toolbarStateUpdater;
                    directoryFragment.topBarStyle = origin;
                    directoryFragment.parentCallback = null;
                    directoryFragment.searchVisible = true;
                    directoryFragment.hasFavorites = favoritesEnabled;
                } else {
                    storeFragment = new StoreMapFragment(toolbarStateUpdater);
                }
                // An explicit null "id" is stored so the store fragment sees the key with no store
                // chosen.
                bundle.putString("id", null);
                if (feature.getRouteAdditionalData() != null && !(feature.getRouteAdditionalData() instanceof com.google.gson.JsonNull)) {
                    bundle.putString("route_additional_data", new com.google.gson.Gson().toJson(feature.getRouteAdditionalData().getAsJsonObject()));
                }
                storeFragment.setArguments(bundle);
                if (origin == ButtonVariant.PRIMARY) {
                    showPrimaryFragment(storeFragment, "store_directory_fragment", PageTransition.None);
                    break;
                }
                pushSecondaryFragment(storeFragment, "store_directory_fragment", PageTransition.SlideIn);
                break;
            }
            // The filter screen is always pushed as a secondary screen, whatever the origin.
            case STORE_FILTERS:
                pushSecondaryFragment(new StoreMapFilterFragment(toolbarStateUpdater), "store_map_filter_fragment",
                        PageTransition.SlideIn);
                break;
            case INBOX: {
                if (AppPreferences.getNewUser()) {
                    openLoginSignUp();
                    break;
                }
                // The unread message count from onCreate is what InboxFragment receives as its
                // pageIndex.
                int unreadCount = messageCount;
                TokenMappingCallback inboxListener = new TokenMappingCallback(this);
                InboxFragment inboxFragment = new InboxFragment();
                inboxFragment.pageIndex = unreadCount;
                inboxFragment.callback = toolbarStateUpdater;
                inboxFragment.activityRef = inboxListener;
                inboxFragment.navigationType = origin;
                if (origin == ButtonVariant.PRIMARY) {
                    showPrimaryFragment(inboxFragment, "inbox_fragment", PageTransition.None);
                    break;
                }
                pushSecondaryFragment(inboxFragment, "inbox_fragment", PageTransition.SlideIn);
                break;
            }
            case SHARE: {
                androidx.fragment.app.Fragment shareFragment = new ShareFragment("", new ToolbarStateUpdater(this), null,
                        origin);
                if (origin == ButtonVariant.PRIMARY) {
                    showPrimaryFragment(shareFragment, "share_fragment", PageTransition.None);
                    break;
                }
                pushSecondaryFragment(shareFragment, "share_fragment", PageTransition.SlideIn);
                break;
            }
            case SUPPORT: {
                ToolbarStateUpdater supportToolbarUpdater = new ToolbarStateUpdater(this);
                NavigationCallbacks callbacks = new NavigationCallbacks(this);
                AboutFragment2 supportFragment = new AboutFragment2();
                supportFragment.navigator = supportToolbarUpdater;
                supportFragment.hostActivity = callbacks;
                supportFragment.buttonVariant = origin;
                if (origin == ButtonVariant.PRIMARY) {
                    showPrimaryFragment(supportFragment, "support_container_fragment", PageTransition.None);
                    break;
                }
                pushSecondaryFragment(supportFragment, "support_container_fragment", PageTransition.SlideIn);
                break;
            }
            case SETTING: {
                // When the stored auth data asks for a login alert, the user is not new and
                // secure-account is enabled, a prompt is shown instead of settings. Both of its
                // buttons report to one NetworkActionHandler through separate click codes, and the
                // method returns, so settings open only after the prompt is handled.
                if (AppPreferences.getAuthData().getShowLoginAlert() && !AppPreferences.getAuthData().getNewUser()
                        && AppPreferences.getAppConfig().appLoginData.getSecureAccountEnabled()) {
                    // Ask the user to secure the account before opening the settings
                    AppVersion.AppConfig.AppLoginData appLoginData = AppPreferences.getAppConfig().appLoginData;
                    NetworkActionHandler secureAccountHandler = new NetworkActionHandler(this, 1);
                    Dialog dialog = new Dialog(this, R.style.FullScreenDialog);
                    MultiLayoutBinding binding = MultiLayoutBinding.inflateSimplePreview(LayoutInflater.from(this));
                    dialog.setContentView(binding.getRoot());
                    dialog.show();
                    ImageView imageView = (ImageView) binding.actionView;
                    imageView.setColorFilter(Color.parseColor(AppGlobals.primaryColor));
                    com.bumptech.glide.Glide.with(this).load(appLoginData.getSecureAccountImg()).into(imageView);
                    Button continueButton = (Button) binding.footerView;
                    ((GradientDrawable) continueButton.getBackground())
                            .setColor(Color.parseColor(AppGlobals.primaryColor));
                    ((TextView) binding.subtitleView).setText(appLoginData.getSecureAccountHeader());
                    binding.titleView.setText(appLoginData.getSecureAccountBody());
                    Button dismissButton = (Button) binding.headerView;
                    dismissButton.setVisibility(View.VISIBLE);
                    dismissButton.setText(appLoginData.getSecureAccountDismiss());
                    continueButton.setText(appLoginData.getSecureAccountContinue());
                    continueButton.setOnClickListener(new DialogButtonClickListener(dialog, secureAccountHandler, 1));
                    dismissButton.setOnClickListener(new DialogButtonClickListener(dialog, secureAccountHandler, 2));
                    return;
                }
                if (AppPreferences.getNewUser()) {
                    openLoginSignUp();
                    return;
                }
                ToolbarStateUpdater settingToolbarUpdater = new ToolbarStateUpdater(this);
                SettingsActionListener settingsListener = new SettingsActionListener(this);
                AboutFragment settingFragment = new AboutFragment();
                settingFragment.navigationCallback = settingToolbarUpdater;
                settingFragment.tabType = origin;
                settingFragment.settingsListener = settingsListener;
                if (origin == ButtonVariant.PRIMARY) {
                    showPrimaryFragment(settingFragment, "setting_container_fragment", PageTransition.None);
                    break;
                }
                pushSecondaryFragment(settingFragment, "setting_container_fragment", PageTransition.SlideIn);
                break;
            }
            case USER_LOYALTY_CARD:
            case CONDENSED_LOYALTY_CARD:
                if (AppPreferences.getLoyaltyLogged()) {
                    // The card goes over the current secondary screen using add, without
                    // animation, under the tag "loyalty_card_fragmnet"; the last argument picks
                    // the condensed layout.
                    showSecondaryFragment(new LoyaltyCardFragment(new RewardActionListener(this), origin,
                            new ToolbarStateUpdater(this), route == ScreenRoute.CONDENSED_LOYALTY_CARD),
                            "loyalty_card_fragmnet", PageTransition.None);
                    break;
                }
                // Without a loyalty login the card cannot be shown, so the reward screen, where
                // login happens, opens instead.
                openNavTarget(ScreenRoute.POINT_REWARD);
                break;
            case LOYALTY_MANAGE:
            case LOYALTY_MANAGE_EDIT_ACCOUNT: {
                // A loyalty-logged, non-new user first has manage data fetched behind a loader;
                // the callback gets the route and origin to decide which manage screen to open.
                if (AppPreferences.getLoyaltyLogged() && !AppPreferences.getNewUser()) {
                    Dialog dialog = AppDialogs.showLoaderDialog(this);
                    apiClientHolder.getClass();
                    SurveyActions.getRtService().getExtraManage()
                            .enqueue(new PaytronixCardCallback(this, dialog, route, origin, 0));
                    break;
                }
                ToolbarStateUpdater loginToolbarUpdater = new ToolbarStateUpdater(this);
                LoyaltyLoginContainerFragment loginFragment = new LoyaltyLoginContainerFragment();
                loginFragment.navigationListener = loginToolbarUpdater;
                loginFragment.presentation = origin;
                if (origin == ButtonVariant.PRIMARY) {
                    showPrimaryFragment(loginFragment, "point_reward_fragment", PageTransition.None);
                    break;
                }
                pushSecondaryFragment(loginFragment, "point_reward_fragment", PageTransition.SlideIn);
                break;
            }
            case LOYALTY_TIERS: {
                LoyaltyTierListener tierListener = new LoyaltyTierListener(this, new NavigationCallbacks(this), 1);
                ToolbarStateUpdater tierToolbarUpdater = new ToolbarStateUpdater(this);
                // The tier screen is configured as Pushed whether it fills the tab or is pushed.
                PresentationStyle presentationStyle = PresentationStyle.Pushed;
                String rewardLevelTitle = AppPreferences.getLoyaltyConfig().getRewardLevelTitle();
                LoyaltyTierFragment tierFragment = new LoyaltyTierFragment();
                tierFragment.tierListener = tierListener;
                tierFragment.selectedTier = null;
                tierFragment.toolbarUpdater = tierToolbarUpdater;
                tierFragment.presentationStyle = presentationStyle;
                tierFragment.rewardLevelTitle = rewardLevelTitle;
                if (origin == ButtonVariant.PRIMARY) {
                    showPrimaryFragment(tierFragment, "LoyaltyTierFragment", PageTransition.None);
                    break;
                }
                pushSecondaryFragment(tierFragment, "LoyaltyTierFragment", PageTransition.SlideIn);
                break;
            }
            case APP_LOGIN:
                openLoginSignUp();
                break;
            case GAME_LEADERBOARD: {
                androidx.fragment.app.Fragment leaderboardFragment = new LeaderBoardFragment(toolbarStateUpdater);
                leaderboardFragment.setArguments(bundle);
                if (origin == ButtonVariant.PRIMARY) {
                    showPrimaryFragment(leaderboardFragment, "leaderboard_fragment", PageTransition.None);
                    break;
                }
                pushSecondaryFragment(leaderboardFragment, "leaderboard_fragment", PageTransition.SlideIn);
                break;
            }
            // The manage subscription screen is always pushed as secondary, whatever the origin.
            case MANAGE_CAR_WASH: {
                ToolbarStateUpdater manageToolbarUpdater = new ToolbarStateUpdater(this);
                ActivityHolder subscriptionListener = new ActivityHolder(this);
                ManageCarWashFragment manageFragment = new ManageCarWashFragment(0);
                manageFragment.listener = manageToolbarUpdater;
                manageFragment.subscriptionHost = subscriptionListener;
                pushSecondaryFragment(manageFragment, "carwash_manage_subscription_fragment", PageTransition.SlideIn);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Finishing means back from the login screen does not return here.
     */
    public final void openLoginSignUp() {
        startActivity(new Intent(this, LoginSignUpActivity.class));
        finish();
    }

    /**
     * Location is sent only for routes without a query string. Example: "store_info" sends the
     * current latitude and longitude, while "promo?id=5" sends both as null. SwitchResponseHandler
     * receives the route to act on the modal response.
     */
    public final void openModal(String route) {
        Float latitude;
        Float longitude;
        if (!route.contains("?")) {
            latitude = (float) this.locationHelper.getLatitude();
            longitude = (float) this.locationHelper.getLongitude();
        } else {
            latitude = null;
            longitude = null;
        }

        apiClientHolder.getClass();
        SurveyActions.getRtService().getModal(route, latitude, longitude).enqueue(new SwitchResponseHandler(this, 4, route));
    }

    /**
     * A feed item whose type is not "redeem_module" is redeemed at once. A redeem module, or no
     * item at all, first fetches the discount by id behind a loader, and RedeemSuccessCallback
     * receives the reference code.
     */
    public final void openRedeem(String discountID, DiscountsFeedResponse.FeedItem item, String referenceCode) {
        if (item != null && !item.type.equals("redeem_module")) {
            redeemReward(null, item);
        } else {
            Dialog dialog = AppDialogs.showLoaderDialog(this);
            apiClientHolder.getClass();
            SurveyActions.getRtService().getDiscount(discountID, (float) locationHelper.getLatitude(),
                    (float) locationHelper.getLongitude()).enqueue(new RedeemSuccessCallback(this, dialog, referenceCode));
        }
    }

    /**
     * Opens an internal screen by ScreenRoute. A route that is a bar item is shown by selecting
     * that tab. Anything else is turned back into its route string and opened as a SECONDARY VIEW
     * screen through openFeatureScreen, which parses the string again. The strings below must
     * therefore match what AppGlobals.parseRoute accepts.
     */
    public final void openNavTarget(ScreenRoute screenRoute) {
        if (!selectNavItem(screenRoute.getId())) {
            ButtonVariant origin = ButtonVariant.SECONDARY;
            String primaryColor = AppGlobals.primaryColor;
            String route;
            switch (screenRoute) {
                case STORE_DIRECTORY:
                    route = "store_nav";
                    break;
                case STORE_FILTERS:
                    route = "store_filters";
                    break;
                case SUPPORT:
                    route = "support";
                    break;
                case POINT_REWARD:
                    route = "reward";
                    break;
                case CAR_WASH:
                    route = "carwash";
                    break;
                case SHARE:
                    route = "share";
                    break;
                case GAME:
                    route = "game";
                    break;
                case MENU:
                    route = "menu";
                    break;
                case SETTING:
                    route = "settings";
                    break;
                case USER_LOYALTY_CARD:
                    route = "user_loyalty_card";
                    break;
                case CONDENSED_LOYALTY_CARD:
                    route = "condensed_loyalty_card";
                    break;
                case LOYALTY_REDEEM:
                    route = "loyalty_redeem";
                    break;
                case LOYALTY_MANAGE:
                    route = "loyalty_manage";
                    break;
                case SKIP:
                    route = "skip";
                    break;
                case LOYALTY_MANAGE_EDIT_ACCOUNT:
                    route = "loyalty_manage_edit_account";
                    break;
                case LOYALTY_TIERS:
                    route = "loyalty_tiers";
                    break;
                case INBOX:
                    route = "inbox";
                    break;
                case STORE_MODAL:
                    route = "store_info";
                    break;
                case APP_LOGIN:
                    route = "app_login";
                    break;
                case GAME_LEADERBOARD:
                    route = "game_leaderboard";
                    break;
                case DEBUG:
                    route = "debug";
                    break;
                case ORDER_ITEM:
                    route = "order_item";
                    break;
                case ORDER_BASKET:
                    route = "basket";
                    break;
                case ORDER_SEARCH:
                    route = "search";
                    break;
                case ORDER_ADD_TO_CART:
                    route = "add_to_cart";
                    break;
                case ORDER_RECEIPT:
                    route = "receipt";
                    break;
                case MANAGE_CAR_WASH:
                    route = "liquid_barcodes_manage_car_wash";
                    break;
                default:
                    route = null;
                    break;
            }
            // A route without a string (HOME_DISCOUNT when the first feature is no PAGE, so no
            // home tab exists) opens nothing.
            if (route == null) {
                return;
            }
            // Every target built here is treated as a VIEW route.
            String routeType = PageType.VIEW.getRouteType();
            openFeatureScreen(new Feature(route, routeType), origin);
        }
    }

    /**
     * Reports a push notification event at the current location. notificationId becomes an
     * Integer, or null when it is null or not numeric; Integer.parseInt throws
     * NumberFormatException for both. The message is sent only for a push without an id, flagged
     * by the boolean before it. Example: "42" sends 42 and no message; null sends no id, the flag
     * and the message. The response is ignored.
     */
    public final void sendNotificationEvent(String notificationId, String message, boolean opened) {
        Integer id1;

        try {
            id1 = Integer.parseInt(notificationId);
        } catch (NumberFormatException exception) {
            LoggerHolder.log();
            id1 = null;
        }

        // ANDROID_ID identifies the device in the report.
        String deviceId = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
        apiClientHolder.getClass();
        SurveyActions.getRtService().logNotification(deviceId, id1, (float) locationHelper.getLatitude(),
                (float) locationHelper.getLongitude(), opened, notificationId == null,
                notificationId == null ? message : null).enqueue(new IgnoringCallback());
    }

    @Override
    public final void onBackStackChanged() {
        int entryCount = fragmentHolder.getFragmentManager().getBackStackEntryCount();

        if (entryCount == 1 && getPrimaryFragment().getTag().equals("discount_main_fragment")) {
            getPrimaryFragment().onResume();
            ((ImageView) toolbar.getBinding().detailText).setVisibility(View.INVISIBLE);
        }

        // The subtitle is hidden as soon as either container holds a screen other than the inbox;
        // it stays visible only when every non-empty container holds the inbox.
        if ((getPrimaryFragment() != null && !getPrimaryFragment().getTag().equals("inbox_fragment"))
                || (getSecondaryFragment() != null && !getSecondaryFragment().getTag().equals("inbox_fragment"))) {
            toolbar.getBinding().subtitle.setVisibility(View.INVISIBLE);
        }
        // Signup mode stays on only when the top screen, the secondary one if present, otherwise
        // the primary one, is the reward screen.
        if ((getSecondaryFragment() != null && !getSecondaryFragment().getTag().equals("point_reward_fragment"))
                || (getSecondaryFragment() == null && getPrimaryFragment() != null
                && !getPrimaryFragment().getTag().equals("point_reward_fragment"))) {
            toolbar.setSignupMode(false);
        }

        // The filter badge is cleared on the same rule as the subtitle, keyed to the store
        // directory.
        if ((getPrimaryFragment() != null && !getPrimaryFragment().getTag().equals("store_directory_fragment"))
                || (getSecondaryFragment() != null && !getSecondaryFragment().getTag().equals("store_directory_fragment"))) {
            toolbar.setFilterCount(0, false);
        }

        // Popping the base entry that openFeature added for the first page leaves 0 entries and
        // closes the activity.
        if (entryCount <= 0) {
            finish();
        }
    }

    /**
     * Looks up the route string in NavigationTarget's map; unknown strings do nothing.
     * LOCATION_SETTINGS asks locationHelper to show the system location-settings request through
     * the launcher. DIRECTION reads latitude and longitude from the feature's additional data and
     * shows the store alert for that point.
     */
    public final void handleSystemRoute(Feature feature) {
        String route = feature.getRoute();
        NullChecks.checkParameterNotNull("type", route);
        NavigationTarget target = (NavigationTarget) NavigationTarget.map.get(route);
        if (target != null) {
            switch (target) {
                case LOCATION_SETTINGS:
                    locationHelper.requestLocationSettings(this, locationSettingsLauncher, new ActionFactory(1, this));
                    break;
                case DIRECTION:
                    double lat = feature.getRouteAdditionalData().getAsJsonObject().get("latitude").getAsDouble();
                    double lon = feature.getRouteAdditionalData().getAsJsonObject().get("longitude").getAsDouble();
                    AppDialogs.showStoreAlert(lat, lon, this);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        for (androidx.fragment.app.Fragment fragment
                : (List<androidx.fragment.app.Fragment>) fragmentHolder.getFragmentManager().getFragments()) {
            fragment.onActivityResult(i, i2, intent);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        androidx.fragment.app.FragmentManager factoryManager = fragmentHolder.getFragmentManager();
        // The factory must be set before super.onCreate, since fragments restored from saved state
        // are created there and need AppFragmentFactory.
        factoryManager.setFragmentFactory(new AppFragmentFactory(new ToolbarStateUpdater(this)));
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_navigation_base);
        // The color is restored before anything below calls Color.parseColor on it.
        if (savedInstanceState != null && savedInstanceState.containsKey("app_color")) {
            AppGlobals.primaryColor = savedInstanceState.getString("app_color");
        }
        // An empty in-memory token is refilled from the stored "auth_token" value, which may
        // itself be null.
        if (TextUtils.isEmpty(AppGlobals.authToken)) {
            AppGlobals.authToken = AppPreferences.prefs.getString("auth_token", null);
        }

        feedViewModel = (FeedViewModel) new ViewModelProvider(this).get(FeedViewModel.class);
        androidx.fragment.app.FragmentManager manager = fragmentHolder.getFragmentManager();
        // Drop every back stack entry left over from an earlier instance
        int staleEntries = manager.getBackStackEntryCount();
        for (int i = 0; i < staleEntries; i++) {
            manager.popBackStack();
        }
        String userEmail = AppPreferences.getUser().getUserData().getEmail();

        String deviceId = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A stored value that is not a valid email is replaced by "" before the user is identified
        // for diagnostics; the device id is sent either way.
        if (!Patterns.EMAIL_ADDRESS.matcher(userEmail).matches()) {
            userEmail = "";
        }
        app.settings2.ApiChecker.runInExecutor(new StoreDetailItemBinding(deviceId, 23, userEmail), "Instabug.identifyUser");

        fragmentHolder.getFragmentManager().addOnBackStackChangedListener(this);

        featuresData = AppPreferences.getAppVersion().getFeaturesData();
        toolbar = (RTToolbar) this.findViewById(R.id.tool_bar);
        View contentView = (CoordinatorLayout) findViewById(R.id.parentContainer);
        // Layout flags let the content draw under the system bars; the insets listener then
        // receives the bar sizes to pad the content.
        contentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        SystemBarInsetsListener insetsListener = new SystemBarInsetsListener(contentView);
        ViewCompat.setOnApplyWindowInsetsListener(contentView, insetsListener);
        toolbar.configure("", 0, new TaggedValue(0, this), true, false);
        FeaturesData.BottomBarConfig bottomBarConfig = AppPreferences.getAppVersion().getFeaturesData()
                .getBottomBarConfig();
        String bottomBar = bottomBarConfig.bottomBar;
        boolean labels = bottomBarConfig.labels;

        // The configured bar style picks which bar view is used and how the primary container is
        // anchored to it.
        switch (NavButtonStyle.Companion.fromType(bottomBar)) {
            case DEFAULT: {
                bottomNavigationView = (BottomNavigationView) findViewById(R.id.bottom_navigation);
                break;
            }
            case ROUNDED_FLOATING: {
                bottomNavigationView = (BottomNavigationView) findViewById(R.id.bottom_navigation);
                if (labels) {
                    bottomNavigationView.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
                } else {
                    bottomNavigationView.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_UNLABELED);
                }
                bottomNavigationView.setBackgroundResource(R.drawable.rounded_floating_bottom_bar_background);
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) bottomNavigationView
                        .getLayoutParams();

                int inset = (int) getResources().getDimension(R.dimen.padding_16dp);
                int bottomInset = (int) getResources().getDimension(R.dimen.padding_24dp);
                // Item padding is two thirds of the 16dp dimension; e.g. if it resolves to 48 px,
                // each item gets 32 px at top and bottom.
                int verticalPadding = (int) (inset / 1.5);
                bottomNavigationView.setItemPaddingTop(verticalPadding);
                bottomNavigationView.setItemPaddingBottom(verticalPadding);
                int height = (int) getResources().getDimension(R.dimen.bottom_bar_height_small);
                params.setMargins(inset, 0, inset, bottomInset);
                params.height = height;
                findViewById(R.id.bottomGradient).setVisibility(View.VISIBLE);
                androidx.constraintlayout.widget.ConstraintLayout.LayoutParams layoutParams = (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) findViewById(R.id.primary_fragment_container).getLayoutParams();
                // The container's bottom is pinned to the layout bottom and bottomToTop is cleared
                // with -1 (UNSET), so content runs behind the floating bar, with the gradient
                // drawn under it.
                layoutParams.bottomToBottom = R.id.constraintLayout2;
                layoutParams.bottomToTop = -1;
                break;
            }
            case BUBBLE_ACTIVE_STATE: {
                bubbleNavigation = (FluidBottomNavigation) findViewById(R.id.bottom_navigation_bubble_active);
                bubbleNavigation.setTextSelectedColor(Color.parseColor(AppGlobals.primaryColor));
                bubbleNavigation.setIconColor(getResources().getColor(R.color.RT_GENERAL_TEXT));
                bubbleNavigation.setCircleColor(Color.parseColor(AppGlobals.primaryColor));
                bubbleNavigation.setIconSelectedColor(getResources().getColor(R.color.RT_WHITE));
                bubbleNavigation.setTextColor(getResources().getColor(R.color.RT_GENERAL_TEXT));
                bubbleNavigation.setVisibility(View.VISIBLE);
                bubbleNavigation.setShowLabel(labels);
                androidx.constraintlayout.widget.ConstraintLayout.LayoutParams layoutParams = (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) findViewById(R.id.primary_fragment_container).getLayoutParams();
                layoutParams.bottomToTop = R.id.bottom_navigation_bubble_active;
                // A negative margin lets the primary content extend under the top of the bubble
                // bar by that dimension.
                layoutParams.bottomMargin = -(int) getResources().getDimension(R.dimen.padding_32dp);
                break;
            }
            case FILLED_HIGHLIGHTED_STATE: {
                bottomNavigationView = (BottomNavigationView) findViewById(R.id.bottom_navigation_indicator);
                if (labels) {
                    bottomNavigationView.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
                } else {
                    bottomNavigationView.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_UNLABELED);
                    bottomNavigationView.getLayoutParams().height = (int) getResources()
                            .getDimension(R.dimen.bottom_bar_height_small);
                    bottomNavigationView.setItemIconSize((int) getResources()
                            .getDimension(R.dimen.bottom_bar_icon_size_large));
                }
                androidx.constraintlayout.widget.ConstraintLayout.LayoutParams layoutParams = (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) findViewById(R.id.primary_fragment_container).getLayoutParams();
                layoutParams.bottomToTop = R.id.bottom_navigation_indicator;
                break;
            }
            case BUBBLE_ABOVE: {
                BottomNavigationBubbleAbove bottomNavigationBubbleAbove = (BottomNavigationBubbleAbove) findViewById(
                        R.id.bottom_navigation_bubble_above);
                bottomNavigationView = bottomNavigationBubbleAbove;
                bottomNavigationBubbleAbove.setIndicatorColor(Color.parseColor(AppGlobals.primaryColor));
                if (labels) {
                    bottomNavigationView.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
                } else {
                    bottomNavigationView.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_UNLABELED);
                    bottomNavigationView.setItemIconSize((int) getResources()
                            .getDimension(R.dimen.bottom_bar_icon_size_large));
                }
                androidx.constraintlayout.widget.ConstraintLayout.LayoutParams layoutParams = (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) findViewById(R.id.primary_fragment_container).getLayoutParams();
                layoutParams.bottomToTop = R.id.bottom_navigation_bubble_above;
                layoutParams.bottomMargin = -(int) getResources().getDimension(R.dimen.padding_16dp);
                break;
            }
            default:
                break;
        }
        // Null only when no material bar was chosen, as in bubble style; the else branch then
        // builds the bubble items instead.
        if (bottomNavigationView != null) {
            bottomNavigationView.setVisibility(View.VISIBLE);

            // ColorStateList returns the color of the first matching state, so the checked entry
            // must come before the unchecked one.
            int[][] states = new int[][]{
                    new int[]{android.R.attr.state_checked},
                    new int[]{-android.R.attr.state_checked}
            };
            /*
             * BottomNavigationViewWithIndicator items get a white icon on the colored indicator
             * */
            int selectedItemColor;
            if (bottomNavigationView instanceof BottomNavigationViewWithIndicator) {
                selectedItemColor = getResources().getColor(R.color.RT_WHITE);
                if (bottomNavigationView instanceof BottomNavigationViewWithIndicator) {
                    ((BottomNavigationViewWithIndicator) bottomNavigationView)
                            .setIndicatorColor(Color.parseColor(AppGlobals.primaryColor));
                }
            } else {
                selectedItemColor = Color.parseColor(AppGlobals.primaryColor);
            }
            int[] colors = new int[]{
                    selectedItemColor,
                    getResources().getColor(R.color.RT_GENERAL_TEXT),
            };

            final ColorStateList navigationColorStateList = new ColorStateList(states, colors);
            bottomNavigationView.setItemIconTintList(navigationColorStateList);
            bottomNavigationView.setItemTextColor(navigationColorStateList);
            bottomNavigationView.setOnItemSelectedListener(this);

            // Tabs come from the "PRIMARY_FEATURES" JSON in private preferences; Gson returns null
            // for the default "", so with nothing stored the bar holds only the Menu item.
            SharedPreferences sharedPreferences = getSharedPreferences("TORLAREL_PREF", MODE_PRIVATE);
            com.google.gson.Gson gson = new com.google.gson.Gson();
            String featuresJson = sharedPreferences.getString("PRIMARY_FEATURES", "");
            List features = (List) gson.fromJson(featuresJson,
                    TypeToken.get(new TypeToken<List<Feature>>() {
                    }.getType()));
            if (features == null) {
                features = new ArrayList();
            }

            Menu menu = bottomNavigationView.getMenu();
            for (int i = 0; i < features.size(); i++) {

                Feature feature = (Feature) features.get(i);
                com.bumptech.glide.RequestBuilder iconRequest;
                switch (PageType.Companion.findByRouteType(feature.getRouteType())) {
                    case PAGE: {
                        int uID = feature.getUniqueSortId();
                        // When the first feature is a PAGE, its id becomes HOME_DISCOUNT's id, so
                        // openNavTarget(HOME_DISCOUNT) later selects this tab.
                        if (i == 0) {
                            ScreenRoute.HOME_DISCOUNT.setId(uID);
                        }
                        // The menu item id and the featureById key are both the unique sort id,
                        // which is how onNavigationItemSelected finds the Feature.
                        menu.add(Menu.NONE, uID, Menu.NONE, feature.getTitle());
                        featureById.put(uID, feature);
                        // Icons load asynchronously; the item shows its title until the target
                        // receives the image.
                        iconRequest = com.bumptech.glide.Glide.with(getApplicationContext()).load(feature.getIcon());
                        iconRequest.into(new MenuItemIconTarget(menu, i, feature));
                        break;
                    }
                    case VIEW: {
                        String route = feature.getRoute();
                        // Only the listed VIEW routes become tabs: "store_nav" is matched ignoring
                        // case, the rest exactly. Each sets its ScreenRoute id to the feature's
                        // sort id so selectNavItem and openNavTarget can find the tab, and some
                        // copy the title into an AppGlobals field. Any other VIEW route adds no
                        // tab.
                        if (route.equalsIgnoreCase("store_nav")) {
                            ScreenRoute screenRoute = ScreenRoute.STORE_DIRECTORY;
                            screenRoute.setId(feature.getUniqueSortId());
                            menu.add(Menu.NONE, screenRoute.getId(), Menu.NONE, feature.getTitle());
                            this.featureById.put(screenRoute.getId(), feature);
                            AppGlobals.selectedStoreName = feature.getTitle();
                            iconRequest = com.bumptech.glide.Glide.with(getApplicationContext()).load(feature.getIcon());
                            iconRequest.into(new MenuIconTarget(menu, 6));
                        } else if (NullChecks.areEqual(route, "share")) {
                            ScreenRoute screenRoute = ScreenRoute.SHARE;
                            screenRoute.setId(feature.getUniqueSortId());
                            menu.add(Menu.NONE, screenRoute.getId(), Menu.NONE, feature.getTitle());
                            this.featureById.put(screenRoute.getId(), feature);
                            AppGlobals.shareTitle = feature.getTitle();
                            iconRequest = com.bumptech.glide.Glide.with(getApplicationContext()).load(feature.getIcon());
                            iconRequest.into(new MenuIconTarget(menu, 7));
                        } else if (NullChecks.areEqual(route, "reward")) {
                            ScreenRoute screenRoute2 = ScreenRoute.POINT_REWARD;
                            screenRoute2.setId(feature.getUniqueSortId());
                            menu.add(Menu.NONE, screenRoute2.getId(), Menu.NONE, feature.getTitle());
                            this.featureById.put(screenRoute2.getId(), feature);
                            AppGlobals.selectedStoreCode = feature.getTitle();
                            iconRequest = com.bumptech.glide.Glide.with(getApplicationContext()).load(feature.getIcon());
                            iconRequest.into(new MenuIconTarget(menu, 8));
                        } else if (NullChecks.areEqual(route, "support")) {
                            ScreenRoute screenRoute = ScreenRoute.SUPPORT;
                            screenRoute.setId(feature.getUniqueSortId());
                            menu.add(Menu.NONE, screenRoute.getId(), Menu.NONE, feature.getTitle());
                            this.featureById.put(screenRoute.getId(), feature);
                            AppGlobals.selectedStoreCity = feature.getTitle();
                            iconRequest = com.bumptech.glide.Glide.with(getApplicationContext()).load(feature.getIcon());
                            iconRequest.into(new MenuIconTarget(menu, 9));
                        } else if (NullChecks.areEqual(route, "carwash")) {
                            ScreenRoute screenRoute = ScreenRoute.CAR_WASH;
                            screenRoute.setId(feature.getUniqueSortId());
                            menu.add(Menu.NONE, screenRoute.getId(), Menu.NONE, feature.getTitle());
                            this.featureById.put(screenRoute.getId(), feature);
                            AppGlobals.selectedStorePhone = feature.getTitle();
                            iconRequest = com.bumptech.glide.Glide.with(getApplicationContext()).load(feature.getIcon());
                            iconRequest.into(new MenuIconTarget(menu, 0));
                        } else if (NullChecks.areEqual(route, "game")) {
                            ScreenRoute screenRoute = ScreenRoute.GAME;
                            screenRoute.setId(feature.getUniqueSortId());
                            menu.add(Menu.NONE, screenRoute.getId(), Menu.NONE, feature.getTitle());
                            this.featureById.put(screenRoute.getId(), feature);
                            AppGlobals.selectedStoreHours = feature.getTitle();
                            iconRequest = com.bumptech.glide.Glide.with(getApplicationContext()).load(feature.getIcon());
                            iconRequest.into(new MenuIconTarget(menu, 1));
                        } else if (NullChecks.areEqual(route, "loyalty_manage")) {
                            ScreenRoute screenRoute = ScreenRoute.LOYALTY_MANAGE;
                            screenRoute.setId(feature.getUniqueSortId());
                            menu.add(Menu.NONE, screenRoute.getId(), Menu.NONE, feature.getTitle());
                            this.featureById.put(screenRoute.getId(), feature);
                            iconRequest = com.bumptech.glide.Glide.with(getApplicationContext()).load(feature.getIcon());
                            iconRequest.into(new MenuIconTarget(menu, 2));
                        } else if (NullChecks.areEqual(route, "loyalty_redeem")) {
                            ScreenRoute screenRoute = ScreenRoute.LOYALTY_REDEEM;
                            screenRoute.setId(feature.getUniqueSortId());
                            menu.add(Menu.NONE, screenRoute.getId(), Menu.NONE, feature.getTitle());
                            this.featureById.put(screenRoute.getId(), feature);
                            iconRequest = com.bumptech.glide.Glide.with(getApplicationContext()).load(feature.getIcon());
                            iconRequest.into(new MenuIconTarget(menu, 3));
                        } else if (NullChecks.areEqual(route, "loyalty_tiers")) {
                            ScreenRoute screenRoute = ScreenRoute.LOYALTY_TIERS;
                            screenRoute.setId(feature.getUniqueSortId());
                            menu.add(Menu.NONE, screenRoute.getId(), Menu.NONE, feature.getTitle());
                            this.featureById.put(screenRoute.getId(), feature);
                            iconRequest = com.bumptech.glide.Glide.with(getApplicationContext()).load(feature.getIcon());
                            iconRequest.into(new MenuIconTarget(menu, 4));
                        }
                        break;
                    }
                    case WEBSITE:
                    case WEBSITE_EXTERNAL:
                    case MODAL: {
                        // Web, external web and modal features become tabs keyed by their sort id;
                        // tapping one runs the matching branch of openFeature.
                        menu.add(Menu.NONE, feature.getUniqueSortId(), Menu.NONE, feature.getTitle());
                        this.featureById.put(feature.getUniqueSortId(), feature);
                        iconRequest = com.bumptech.glide.Glide.with(getApplicationContext()).load(feature.getIcon());
                        iconRequest.into(new FeatureIconTarget(this, menu, feature));
                        break;
                    }
                    default:
                        break;
                }
            }

            // The Menu item is always added last with the MENU route's own id, and its synthetic
            // VIEW Feature opens the menu screen through openFeatureScreen.
            ScreenRoute screenRoute = ScreenRoute.MENU;
            Integer menuKey = screenRoute.getId();
            String menuRouteType = PageType.VIEW.getRouteType();
            int menuId = screenRoute.getId();
            this.featureById.put(menuKey, new Feature("", "menu", menuRouteType, menuId, "Menu"));
            menu.add(Menu.NONE, screenRoute.getId(), Menu.NONE, "Menu").setIcon(R.drawable.ic_menu);
            // A configured menu icon URL replaces the built-in icon once loaded; otherwise the
            // built-in icon is set again.
            if (AppPreferences.getAppConfig().menuIcon != null && !AppPreferences.getAppConfig().menuIcon.isEmpty()) {
                com.bumptech.glide.RequestBuilder menuIconRequest = com.bumptech.glide.Glide.with(getApplicationContext())
                        .load(AppPreferences.getAppConfig().menuIcon);
                menuIconRequest.into(new MenuIconTarget(menu, 5));
            } else {
                menu.findItem(screenRoute.getId()).setIcon(R.drawable.ic_menu);
            }
        } else {
            // The bubble bar is built from the same stored list with the same rules, except that
            // items start without icons and only Menu gets a drawable.
            bubbleNavigation.setOnTabSelectedListener(this);
            ArrayList<BubbleNavigationItem> bubbleItems = new ArrayList<>();

            SharedPreferences sharedPreferences = getSharedPreferences("TORLAREL_PREF", MODE_PRIVATE);
            com.google.gson.Gson gson = new com.google.gson.Gson();
            String featuresJson = sharedPreferences.getString("PRIMARY_FEATURES", "");
            List features = (List) gson.fromJson(featuresJson,
                    TypeToken.get(new TypeToken<List<Feature>>() {
                    }.getType()));
            if (features == null) {
                features = new ArrayList();
            }
            for (int i = 0; i < features.size(); i++) {
                Feature feature = (Feature) features.get(i);
                switch (PageType.Companion.findByRouteType(feature.getRouteType())) {
                    case PAGE: {
                        int uID = feature.getUniqueSortId();
                        if (i == 0) {
                            ScreenRoute.HOME_DISCOUNT.setId(uID);
                        }
                        String title = feature.getTitle();
                        bubbleItems.add(new BubbleNavigationItem(uID, title, null));
                        featureById.put(uID, feature);
                        break;
                    }
                    case VIEW: {
                        String route = feature.getRoute();
                        if (route.equalsIgnoreCase("store_nav")) {
                            ScreenRoute screenRoute = ScreenRoute.STORE_DIRECTORY;
                            screenRoute.setId(feature.getUniqueSortId());
                            int id = screenRoute.getId();
                            String title2 = feature.getTitle();
                            bubbleItems.add(new BubbleNavigationItem(id, title2, null));
                            featureById.put(screenRoute.getId(), feature);
                            AppGlobals.selectedStoreName = feature.getTitle();
                        } else if (NullChecks.areEqual(route, "share")) {
                            ScreenRoute screenRoute = ScreenRoute.SHARE;
                            screenRoute.setId(feature.getUniqueSortId());
                            int id = screenRoute.getId();
                            String title2 = feature.getTitle();
                            bubbleItems.add(new BubbleNavigationItem(id, title2, null));
                            featureById.put(screenRoute.getId(), feature);
                            AppGlobals.shareTitle = feature.getTitle();
                        } else if (NullChecks.areEqual(route, "reward")) {
                            ScreenRoute screenRoute2 = ScreenRoute.POINT_REWARD;
                            screenRoute2.setId(feature.getUniqueSortId());
                            int id = screenRoute2.getId();
                            String title2 = feature.getTitle();
                            bubbleItems.add(new BubbleNavigationItem(id, title2, null));
                            featureById.put(screenRoute2.getId(), feature);
                            AppGlobals.selectedStoreCode = feature.getTitle();
                        } else if (NullChecks.areEqual(route, "support")) {
                            ScreenRoute screenRoute = ScreenRoute.SUPPORT;
                            screenRoute.setId(feature.getUniqueSortId());
                            int id = screenRoute.getId();
                            String title2 = feature.getTitle();
                            bubbleItems.add(new BubbleNavigationItem(id, title2, null));
                            featureById.put(screenRoute.getId(), feature);
                            AppGlobals.selectedStoreCity = feature.getTitle();
                        } else if (NullChecks.areEqual(route, "carwash")) {
                            ScreenRoute screenRoute = ScreenRoute.CAR_WASH;
                            screenRoute.setId(feature.getUniqueSortId());
                            int id = screenRoute.getId();
                            String title2 = feature.getTitle();
                            bubbleItems.add(new BubbleNavigationItem(id, title2, null));
                            featureById.put(screenRoute.getId(), feature);
                            AppGlobals.selectedStorePhone = feature.getTitle();
                        } else if (NullChecks.areEqual(route, "game")) {
                            ScreenRoute screenRoute = ScreenRoute.GAME;
                            screenRoute.setId(feature.getUniqueSortId());
                            int id = screenRoute.getId();
                            String title2 = feature.getTitle();
                            bubbleItems.add(new BubbleNavigationItem(id, title2, null));
                            featureById.put(screenRoute.getId(), feature);
                            AppGlobals.selectedStoreHours = feature.getTitle();
                        } else if (NullChecks.areEqual(route, "loyalty_manage")) {
                            ScreenRoute screenRoute = ScreenRoute.LOYALTY_MANAGE;
                            screenRoute.setId(feature.getUniqueSortId());
                            int id = screenRoute.getId();
                            String title2 = feature.getTitle();
                            bubbleItems.add(new BubbleNavigationItem(id, title2, null));
                            featureById.put(screenRoute.getId(), feature);
                        } else if (NullChecks.areEqual(route, "loyalty_redeem")) {
                            ScreenRoute screenRoute = ScreenRoute.LOYALTY_REDEEM;
                            screenRoute.setId(feature.getUniqueSortId());
                            int id = screenRoute.getId();
                            String title2 = feature.getTitle();
                            bubbleItems.add(new BubbleNavigationItem(id, title2, null));
                            featureById.put(screenRoute.getId(), feature);
                        } else if (NullChecks.areEqual(route, "loyalty_tiers")) {
                            ScreenRoute screenRoute = ScreenRoute.LOYALTY_TIERS;
                            screenRoute.setId(feature.getUniqueSortId());
                            int id = screenRoute.getId();
                            String title2 = feature.getTitle();
                            bubbleItems.add(new BubbleNavigationItem(id, title2, null));
                            featureById.put(screenRoute.getId(), feature);
                        }
                        break;
                    }
                    case WEBSITE:
                    case WEBSITE_EXTERNAL:
                    case MODAL: {
                        int uID2 = feature.getUniqueSortId();
                        String t = feature.getTitle();
                        bubbleItems.add(new BubbleNavigationItem(uID2, t, null));
                        featureById.put(feature.getUniqueSortId(), feature);
                        break;
                    }
                    default:
                        break;
                }
            }
            ScreenRoute screenRoute = ScreenRoute.MENU;
            Integer menuKey = screenRoute.getId();
            String menuRouteType = PageType.VIEW.getRouteType();
            int menuId = screenRoute.getId();
            this.featureById.put(menuKey, new Feature("", "menu", menuRouteType, menuId, "Menu"));

            int id2 = screenRoute.getId();
            final Resources res = getResources();
            Drawable menuDrawable = ResourcesCompat.getDrawable(res, R.drawable.ic_menu, null);
            bubbleItems.add(new BubbleNavigationItem(id2, "Menu", menuDrawable));
            bubbleNavigation.setItems(bubbleItems);
            // Posting DispatchTask with the feature list runs it after the bar has received its
            // items and finished the current layout pass.
            bubbleNavigation.post(new DispatchTask(this, 17, features));
        }

        // The receiver is created here so that onStart, which runs after onCreate, can register
        // it.
        notifReceiver = new NotificationReceiver(8, this);

        // Home is opened only after the bar items and featureById exist, so selectNavItem can find
        // the home tab.
        openNavTarget(ScreenRoute.HOME_DISCOUNT);

        handleIntent();
        HeaderBaseData headerBaseData = AppGlobals.headerData;
        if (headerBaseData != null && headerBaseData.getMessageCount() != null) {
            // The unread count comes from the header data when it carries one; otherwise the field
            // stays 0.
            messageCount = Integer.parseInt(AppGlobals.headerData.getMessageCount());
        }

        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // registerDefaultNetworkCallback exists only from API 24, so older devices get no network
        // callback and onDestroy skips the unregister.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            networkCallback = new NetworkStateCallback(this);
            cm.registerDefaultNetworkCallback(networkCallback);
        }

        FirebaseMessaging messaging;
        synchronized (FirebaseMessaging.class) {
            messaging = FirebaseMessaging.getInstance();
        }
        messaging.getToken().addOnCompleteListener(new NavigationCallbacks(this));
        // Back presses go through BackStackCallback; tying it to this activity removes it when the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackStackCallback(this, true));

        // Before API 33 there is no runtime notification permission. From API 26 an empty channel
        // id, or a channel set to IMPORTANCE_NONE, shows the notification sheet and ends onCreate.
        // After that, notifications disabled for the app also show the sheet.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String channelId = BaseApplication.defaultUserAttribute.channelId;
                boolean channelExists = !TextUtils.isEmpty(channelId)
                        && ((NotificationManager) getSystemService(NOTIFICATION_SERVICE))
                        .getNotificationChannel(channelId).getImportance() != NotificationManager.IMPORTANCE_NONE;
                if (!channelExists) {
                    NotificationBottomSheetFragment notificationBottomSheetFragment = new NotificationBottomSheetFragment();
                    notificationBottomSheetFragment.show(fragmentHolder.getFragmentManager(),
                            notificationBottomSheetFragment.getTag());
                    return;
                }
            }
            boolean enabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
            if (!enabled) {
                NotificationBottomSheetFragment notificationBottomSheetFragment = new NotificationBottomSheetFragment();
                notificationBottomSheetFragment.show(fragmentHolder.getFragmentManager(),
                        notificationBottomSheetFragment.getTag());
            }
        } else {
            // From API 33, a granted POST_NOTIFICATIONS permission needs nothing. When no
            // rationale is due, on first ask or after a permanent denial, the system dialog is
            // requested with code 1. When a rationale is due, the sheet explains first.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                    == PackageManager.PERMISSION_GRANTED) {
                return;
            }
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1);
            } else {
                NotificationBottomSheetFragment notificationBottomSheetFragment = new NotificationBottomSheetFragment();
                notificationBottomSheetFragment.show(fragmentHolder.getFragmentManager(),
                        notificationBottomSheetFragment.getTag());
            }
        }
    }

    @Override
    public final void onPause() {
        if (keyboardListener != null) {
            View keyboardView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
            keyboardView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
            keyboardListener = null;
        }
        apiClientHolder.getClass();
        SurveyActions.getRtService().saveAction("enter_background", "Android", null, null)
                .enqueue(new IgnoringCallback());
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        NavigationCallbacks callbacks = new NavigationCallbacks(this);
        View view = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        keyboardListener = new KeyboardVisibilityListener(this, view, callbacks);
        view.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
    }

    @Override
    public final void onStop() {
        this.locationHelper.stopLocationUpdates2();
        apiClientHolder.getClass();
        SurveyActions.getRtService().saveAction("terminate", "Android", null, null).enqueue(new IgnoringCallback());
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.notifReceiver);
        super.onStop();
    }

    /**
     * Reloads the feed, preferring one in the secondary container over the primary one; does
     * nothing when neither holds the feed.
     */
    public final void dismissDiscountFragment() {
        DiscountFeedFragment feedFragment = null;
        if (getSecondaryFragment() != null && "discount_main_fragment".equals(getSecondaryFragment().getTag())) {
            feedFragment = (DiscountFeedFragment) getSecondaryFragment();
        } else if (getPrimaryFragment() != null && "discount_main_fragment".equals(getPrimaryFragment().getTag())) {
            feedFragment = (DiscountFeedFragment) getPrimaryFragment();
        }
        if (feedFragment != null) {
            feedFragment.reloadFeature();
        }
    }

    /**
     * Replaces the full-screen container and records a back-stack entry, so back restores what was
     * there.
     */
    public final void showFullScreenFragment(androidx.fragment.app.Fragment fragment, String str, PageTransition transition) {
        androidx.fragment.app.FragmentManager fragmentManager = fragmentHolder.getFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        applyTransition(transaction, transition);
        transaction.replace(R.id.full_screen_container, fragment, str);
        transaction.addToBackStack(str);
        transaction.commit();
    }

    /**
     * Replaces the primary container without a back-stack entry, so switching tabs never grows the
     * stack and back does not return to the previous tab.
     */
    public final void showPrimaryFragment(androidx.fragment.app.Fragment fragment, String str, PageTransition transition) {
        androidx.fragment.app.FragmentManager fragmentManager = fragmentHolder.getFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        applyTransition(transaction, transition);
        transaction.replace(R.id.primary_fragment_container, fragment, str);
        transaction.commit();
    }

    @Override
    public final void showMessage(String message) {
        this.pushSecondaryFragment(RTWebViewFragment.newInstanceWithCallback(message, new ToolbarStateUpdater(this), ""),
                "webview_fragment", PageTransition.SlideUp);
    }

    /**
     * Replaces the secondary container and adds a back-stack entry named by the tag, so back
     * restores the previous secondary screen.
     */
    public final void pushSecondaryFragment(androidx.fragment.app.Fragment fragment, String str, PageTransition transition) {
        androidx.fragment.app.FragmentManager fragmentManager = fragmentHolder.getFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        applyTransition(transaction, transition);
        transaction.replace(R.id.secondary_fragment_container, fragment, str);
        transaction.addToBackStack(str);
        transaction.commit();
    }

    @Override
    public final void onBackStackChangeCommitted(androidx.fragment.app.Fragment fragment, boolean isPop) {
    }

    /**
     * Every stored preference is cleared before the splash screen starts, and this activity
     * finishes, so the app starts from an empty state.
     */
    public final void restartToSplash() {
        AppPreferences.clearAll();
        Intent intent = new Intent(this, SplashActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * No dialog is shown once the fragment manager has saved state, which happens when the
     * activity is going to the background.
     */
    public final void showNetworkError() {
        if (!fragmentHolder.getFragmentManager().isStateSaved()) {
            networkErrorDialog = AppDialogs.showPromoDialog(this, R.drawable.ic_error, "We hit a snag!",
                    "Sorry, there is a problem connecting to the network. Please check your connection and try again.",
                    "Try Again", "Dismiss", new NetworkActionHandler(this, 2));
        }
    }

    /**
     * Redeems a discount or coupon at the current store. The id comes from the feed item when one
     * is given, otherwise from the coupon. Coordinates are widened from float to double before
     * becoming strings: 45.5f gives "45.5", but 45.1f gives "45.099998474121094".
     * FeedRedeemCallback receives the loader, item and coupon.
     */
    public final void redeemReward(Redeem couponRedeem, DiscountsFeedResponse.FeedItem discount) {
        Dialog dialog = AppDialogs.showLoaderDialog(this);
        float latitude = (float) locationHelper.getLatitude();
        float longitude = (float) locationHelper.getLongitude();
        dialog.show();

        String id = discount == null ? couponRedeem.getId() : discount.id;
        apiClientHolder.getClass();
        SurveyActions.getRtService().redeemDiscount(id, AppGlobals.store.getId(), Double.toString(latitude),
                Double.toString(longitude), 1, 1).enqueue(new FeedRedeemCallback(this, dialog, discount, couponRedeem));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (networkCallback != null) {
            ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).unregisterNetworkCallback(networkCallback);
            networkCallback = null;
        }
        AppPreferences.saveAuthData(null);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.setIntent(intent);
        handleIntent();
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        if (i != 0) {
            return;
        }
        if (iArr.length > 0 && iArr[0] == 0) {
            this.locationHelper.startLocationUpdates2();
            dismissDiscountFragment();
        } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                "android.permission.ACCESS_FINE_LOCATION")) {
            AppDialogs.showAlert("Location Request",
                    "You have previously declined this permission.\nYou must approve this permission in \"Permissions\" in the app settings on your device.",
                    this, new NetworkActionHandler(this, 3));
        }
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState.containsKey("auth_token")) {
            AppGlobals.authToken = savedInstanceState.getString("auth_token");
        }
        if (savedInstanceState.containsKey("app_color")) {
            AppGlobals.primaryColor = savedInstanceState.getString("app_color");
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        outState.putString("auth_token", AppGlobals.authToken);
        outState.putString("app_color", AppGlobals.primaryColor);
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.locationHelper.startLocationUpdates2();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("notif_data");
        LocalBroadcastManager.getInstance(this).registerReceiver(this.notifReceiver, intentFilter);
    }
}
