package app.actions;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.torlarel.app.model.DiscountsFeedResponse;
import com.torlarel.app.model.Feature;
import com.torlarel.app.model.RouteInfo;
import com.torlarel.app.model.StoreData;
import com.torlarel.app.feed.model.StoreDetails;

import com.google.android.exoplayer2.Player;

/**
 * What the home feed and its rows ask of the screen that hosts them. The feed fragment handles the
 * events that concern its own page (reloading, submitting an action route) and hands every other
 * one on to the activity's navigation listener, which opens the matching screen.
 */
public interface ActionHandler {
    /** Opens a feature (a screen chosen by route type); a feature without a route type is dropped. */
    void navigateToFeature(Feature feature);

    /** Opens the comment form of the item's discount. */
    void openCommentSubmit(DiscountsFeedResponse.FeedItem feedItem);

    /** Shows a preview (specials, age gate) that the page asked for. */
    void onPreview(DiscountsFeedResponse.Preview preview);

    /** Reloads the page that shows the feed; the activity has nothing to do for it. */
    void reloadFeature();

    /** Opens a store picked through its details (store info or a payment feature). */
    void openStoreDetails(StoreDetails storeDetails);

    /** Opens one store. */
    void openStoreDetail(StoreData storeData);

    /** Opens the detail screen of an offer. */
    void openOfferDetails(DiscountsFeedResponse.FeedItem feedItem);

    /** Plays a row's video full screen. */
    void showVideoPreview(StyledPlayerView videoView, Player source, boolean enableAudio);

    /** Sends a signed-out user to log in. */
    void onLoginRequired();

    /** Asks the user to turn location on, then reloads. */
    void checkLocationSettings();

    /** An item was opened with an extra value; the feed reloads its own page with it. */
    void onItemEvent(DiscountsFeedResponse.FeedItem feedItem, String action);

    /** An action route was picked; the feed submits it. */
    void onSelectionChanged(String actionRoute);

    /** Saves (clips) or unsaves an offer, going through its gated modal first when it has one. */
    void onOfferClick(DiscountsFeedResponse.FeedItem feedItem, boolean favorite);

    /** Starts redeeming an offer. */
    void openRedeem(DiscountsFeedResponse.FeedItem feedItem, String action);

    /** Opens an offer's discount with its comments. */
    void openDiscountComments(DiscountsFeedResponse.FeedItem feedItem);

    /** Opens the page behind a carousel's "view all". */
    void openCarousel(DiscountsFeedResponse.CarouselInfo carousel);

    /** Explains the game. */
    void showGameExplainer();

    /** Follows a route (any row, button or action that carries one). */
    void navigate(RouteInfo route);

    /** Opens the store directory for a store type. */
    void openStoreDirectory(String storeType);

    /** A feed row's card was clicked: opens the detail screen of its offer (see openOfferDetails). */
    default void onFeedItemClicked(DiscountsFeedResponse.FeedItem feedItem) {
        openOfferDetails(feedItem);
    }
}
