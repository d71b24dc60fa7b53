/*
 * Turns taps and requests from the feed and discount detail screens into navigation on one
 * NavigationBaseActivity. Many methods build a fragment, wire it with a back listener and either a
 * dispatcher or a fresh listener of this class, then push it on the secondary stack or show it
 * full screen. Others wrap a route in a Feature and hand it to the activity. Offer saves go
 * through the network service, either directly or after a gated modal, with callbacks that report
 * back to the activity. Store screens choose their fragment from storeNavigatorVersion in the app
 * config.
 */
package com.torlarel.app.activity;

import android.os.Bundle;

import action.ActionFactory;
import androidx.fragment.app.Fragment;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.torlarel.app.feed.model.StoreDetails;
import com.torlarel.app.fragment.CommentSubmitFragment;
import com.torlarel.app.fragment.DiscountDetailFragment;
import com.torlarel.app.fragment.OfferDetailsFragment;
import com.torlarel.app.fragment.StoreDetailFragment;
import com.torlarel.app.fragment.StoreDetailFragment2;
import com.torlarel.app.model.DiscountsFeedResponse;
import com.torlarel.app.model.Feature;
import com.torlarel.app.model.RouteInfo;
import com.torlarel.app.model.StoreData;
import app.data2.SurveyActions;
import app.dispatch3.TaggedDispatcher;
import app.actions.ActionHandler;
import app.game.GameExplainerDialog;
import app.location.LocationTracker;
import com.google.android.exoplayer2.Player;
import app.storemap.StoreMapFragment;
import app.ui.AppPreferences;
import app.ui.ButtonVariant;
import app.ui.PageTransition;
import app.ui.PageType;
import video.VideoPreviewFragment;

public final class FeedNavigationListener implements ActionHandler, actions.ActionHandler {
    public final NavigationBaseActivity activity;

    public FeedNavigationListener(NavigationBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void navigateToFeature(Feature feature) {
        // A feature with no route type is ignored here rather than passed to handleFeature;
        // openStoreDetails and navigate rely on this check for routes they build from server data.
        if (feature.getRouteType() == null) {
            return;
        }
        activity.handleFeature(feature);
    }

    @Override
    public final void openCommentSubmit(DiscountsFeedResponse.FeedItem feedItem) {
        // The back listener drives the toolbar while the comment form is shown, and the dispatcher
        // is built around this listener.
        ToolbarStateUpdater toolbarCallback = NavigationBaseActivity.createBackListener(activity);
        TaggedDispatcher dispatcher = new TaggedDispatcher(15, this);

        CommentSubmitFragment fragment = new CommentSubmitFragment();
        fragment.screenTracker = toolbarCallback;
        fragment.dispatcher = dispatcher;
        fragment.discountData = feedItem.discountData;
        activity.pushSecondaryFragment(fragment, "submit_comment_fragment", PageTransition.SlideUp);
    }

    @Override
    public final void onPreview(DiscountsFeedResponse.Preview preview) {
        // Only the "specials" type with at least one special shows a preview; "age_gate", any
        // other type, and a null or empty list do nothing.
        if (preview.type == null) {
            return;
        }
        switch (preview.type) {
            case "specials":
                if (preview.specials != null && preview.specials.size() > 0) {
                    NavigationBaseActivity.showSpecialPreview(activity, preview.specials);
                }
                break;
            case "age_gate":
                break;
        }
    }

    @Override
    public final void reloadFeature() {}

    @Override
    public final void openStoreDetails(StoreDetails storeDetails) {
        // Route "store_info" opens the detail screen for the embedded store; any other route, null
        // included, becomes a Feature with its route, type and payment, which navigateToFeature
        // drops if the type is null.
        if (storeDetails.getRoute() != null && storeDetails.getRoute().equals("store_info")) {
            openStoreDetail(storeDetails.getStore());
        } else {
            Feature feature = new Feature(
                    storeDetails.getRoute(), storeDetails.getRouteType(),
                    storeDetails.getPayment()
            );
            navigateToFeature(feature);
        }
    }

    @Override
    public final void openStoreDetail(StoreData storeData) {
        int storeNavigatorVersion = AppPreferences.getAppConfig().storeNavigatorVersion;
        // Version 1 shows the store detail full screen; any other value opens the store as a
        // secondary feature, and does nothing when the store has no route type.
        if (storeNavigatorVersion == 1) {
            StoreDetailFragment fragment = new StoreDetailFragment(storeData);
            activity.showFullScreenFragment(fragment, "store_detail_fragment", PageTransition.SlideUp_Hold);
        } else {
            if (storeData.getRouteType() == null) {
                return;
            }
            Feature feature = new Feature(storeData);
            activity.openFeature(feature, ButtonVariant.SECONDARY);
        }
    }

    @Override
    public final void openOfferDetails(DiscountsFeedResponse.FeedItem feedItem) {
        ToolbarStateUpdater backCallback = NavigationBaseActivity.createBackListener(activity);
        // A fresh FeedNavigationListener on the same activity serves the offer screen's own
        // actions, so taps there follow the same rules as in the feed.
        FeedNavigationListener feedAdapter = new FeedNavigationListener(activity);

        OfferDetailsFragment fragment = new OfferDetailsFragment();
        fragment.feedItem = feedItem;
        fragment.listener = backCallback;
        fragment.adapter = feedAdapter;
        activity.pushSecondaryFragment(fragment, "offer_details_fragment", PageTransition.SlideIn);
    }

    @Override
    public final void showVideoPreview(StyledPlayerView videoView, Player source, boolean enableAudio) {
        VideoPreviewFragment videoPreviewFragment = new VideoPreviewFragment(videoView, source, enableAudio);
        activity.showFullScreenFragment(videoPreviewFragment, "VideoPreviewFragment", PageTransition.SlideIn);
    }

    @Override
    public final void onLoginRequired() {
        activity.openLoginSignUp();
    }

    @Override
    public final void checkLocationSettings() {
        LocationTracker locationHelper = activity.locationHelper;
        ActionFactory action_reload = new ActionFactory(3, this);
        locationHelper.requestLocationSettings(activity, activity.locationSettingsLauncher, action_reload);
    }

    @Override
    public final void onItemEvent(DiscountsFeedResponse.FeedItem feedItem, String action) {}

    @Override
    public final void onSelectionChanged(String title) {}

    @Override
    public final void onOfferClick(DiscountsFeedResponse.FeedItem feedItem, boolean favorite) {
        // With a required gated modal, the modal is fetched first and GatedModalCallback decides
        // what follows; without one, the save is sent straight away. The favorite flag is passed
        // unchanged to both callbacks.
        String targetModal = feedItem.discountData.settings.requiredGatedModal;
        if (targetModal != null) {
            // Example: a modal route "survey?id=7" contains "?", so latitude and longitude stay
            // null and the request carries neither; a route "survey" gets the tracker's current
            // position cast to float.
            boolean containsParams = targetModal.contains("?");
            Float moduleLongitude = null;
            Float moduleLatitude = null;
            // The location is only sent when the modal route has no query of its own.
            if (!containsParams) {
                moduleLatitude = (float) activity.locationHelper.getLatitude();
                moduleLongitude = (float) activity.locationHelper.getLongitude();
            }
            SurveyActions.getRtService().getModal(feedItem.discountData.settings.requiredGatedModal, moduleLatitude, moduleLongitude)
                    .enqueue(new GatedModalCallback(this, feedItem, favorite));
        } else {
            SurveyActions.getRtService().saveCompactDiscount(feedItem.id, favorite)
                    .enqueue(new DiscountFeedCallback(activity, feedItem, favorite));
        }
    }

    @Override
    public final void openRedeem(DiscountsFeedResponse.FeedItem feedItem, String action) {
        // A "redeem_module" item takes its route from its element; every other type uses its
        // discount data. feedItem.type must not be null, since equals is called on it.
        String route = (feedItem.type.equals("redeem_module") ? feedItem.element : feedItem.discountData).getRoute();
        activity.openRedeem(route, feedItem, action);
    }

    @Override
    public final void openDiscountComments(DiscountsFeedResponse.FeedItem feedItem) {
        // The discount is stored on the activity while its detail screen is open. The screen gets
        // a plain ToolbarStateUpdater rather than the back listener that other screens get, and a
        // new listener of this class as its dialog helper.
        activity.discountData = feedItem.discountData;
        ToolbarStateUpdater screenTracker = new ToolbarStateUpdater(activity);
        FeedNavigationListener feedAdapter = new FeedNavigationListener(activity);
        Boolean commentsAllowed = activity.featuresData.getAttributes().getAppComments();

        DiscountDetailFragment fragment = new DiscountDetailFragment();
        fragment.discount = feedItem.discountData;
        fragment.feedItem = feedItem;
        fragment.screenTracker = screenTracker;
        fragment.dialogHelper = feedAdapter;
        fragment.commentsAllowed = commentsAllowed;
        activity.pushSecondaryFragment(fragment, "discount_comment_fragment", PageTransition.SlideIn);
    }

    @Override
    public final void openCarousel(DiscountsFeedResponse.CarouselInfo carousel) {
        // A null or empty carousel title becomes "", so the feature name is never null; the page
        // is addressed by carousel page id with an empty route.
        String name = (carousel.carouselTitle != null && !carousel.carouselTitle.isEmpty()) ? carousel.carouselTitle : "";
        Feature feature = new Feature("", carousel.carouselPageId, PageType.PAGE.getRouteType(), -1, name);
        activity.handleFeature(feature);
    }

    @Override
    public final void showGameExplainer() {
        GameExplainerDialog dialog = new GameExplainerDialog();
        dialog.show(activity.getSupportFragmentManager(), dialog.getTag());
    }

    @Override
    public final void navigate(RouteInfo route) {
        // Keeps the route's additional data. The resulting feature still passes through the route
        // type check in navigateToFeature.
        Feature feature = new Feature(route.getRoute(), route.getRouteType(), route.getPayment(), route.getRouteAdditionalData());
        navigateToFeature(feature);
    }

    @Override
    public final void openStoreDirectory(String storeType) {
        Fragment mainFragment;
        // Version 1 builds StoreDetailFragment2 for the given store type, with search and
        // favorites turned off and no parent callback; any other value uses the store map.
        int storeNavigatorVersion = AppPreferences.getAppConfig().storeNavigatorVersion;
        if (storeNavigatorVersion == 1) {
            ToolbarStateUpdater backCallback = NavigationBaseActivity.createBackListener(activity);
            NavigationCallbacks callback = new NavigationCallbacks(activity);
            StoreDetailFragment2 storeFragment = new StoreDetailFragment2();
            mainFragment = storeFragment;
            storeFragment.parentCallback = null;
            storeFragment.toolbarCallback = backCallback;
            storeFragment.topBarStyle = ButtonVariant.SECONDARY;
            storeFragment.storeType = storeType;
            storeFragment.searchVisible = false;
            storeFragment.hasFavorites = false;
        } else {
            ToolbarStateUpdater backCallback = NavigationBaseActivity.createBackListener(activity);
            mainFragment = new StoreMapFragment(backCallback);
        }

        // Both fragment kinds receive the same arguments: the secondary screen type under
        // "SCREEN_TYPE" and the store type under "id".
        Bundle args = new Bundle();
        args.putString("SCREEN_TYPE", ButtonVariant.SECONDARY.toString());
        args.putString("id", storeType);
        mainFragment.setArguments(args);
        activity.pushSecondaryFragment(mainFragment, "store_directory_fragment", PageTransition.SlideIn);
    }

    // The discount detail screen's requests (actions.ActionHandler), served with the feed's own
    // navigation.

    /** The participating-stores link: the store directory for this discount. */
    @Override
    public final void openItem(String id) {
        openStoreDirectory(id);
    }

    /** Saving an offer goes through the same gated-modal check as tapping it in the feed. */
    @Override
    public final void saveItem(DiscountsFeedResponse.FeedItem feedItem) {
        onOfferClick(feedItem, true);
    }

    @Override
    public final void openStore(StoreData storeData) {
        openStoreDetail(storeData);
    }

    @Override
    public final void goBack() {
        activity.onBackPressed();
    }

    @Override
    public final void redeem(DiscountsFeedResponse.FeedItem feedItem, String action) {
        openRedeem(feedItem, action);
    }
}
