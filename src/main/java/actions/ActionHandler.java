package actions;

import com.torlarel.app.model.DiscountsFeedResponse;
import com.torlarel.app.model.StoreData;

/**
 * What the discount detail screen asks of its host (DiscountDetailFragment.dialogHelper): open
 * the participating stores, save the offer, open a store, go back, and redeem.
 */
public interface ActionHandler {
    /** Opens the stores that take the discount with this id. */
    void openItem(String id);

    void saveItem(DiscountsFeedResponse.FeedItem feedItem);

    void openStore(StoreData storeData);

    void goBack();

    /** Redeems at once (no limit to confirm); action names where the redeem came from. */
    void redeem(DiscountsFeedResponse.FeedItem feedItem, String action);

    /** Redeems after the user confirmed it. */
    void openRedeem(DiscountsFeedResponse.FeedItem feedItem, String action);
}
