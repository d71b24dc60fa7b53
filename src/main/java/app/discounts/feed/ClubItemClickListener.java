/*
 * Handles clicks on a club card, choosing one of three actions by the type given at construction.
 * Types 0 and 1 first record the item's id in AppGlobals.selectedStoreHours and then navigate, to
 * the club action or to the club data. Any other type navigates to the card's footer button.
 * Navigation only happens when the owning ClubCardViewHolder has a non-null ActionHandler.
 */
package app.discounts.feed;

import android.view.View;

import com.torlarel.app.model.CardData;
import com.torlarel.app.model.DiscountsFeedResponse;

import app.actions.ActionHandler;
import app.ui.AppGlobals;

public final class ClubItemClickListener implements View.OnClickListener {
    public final int type;
    public final DiscountsFeedResponse.FeedItem item;
    public final ClubCardViewHolder owner;

    public ClubItemClickListener(DiscountsFeedResponse.FeedItem feedItem, ClubCardViewHolder clubCardViewHolder, int type) {
        this.type = type;
        this.item = feedItem;
        this.owner = clubCardViewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                DiscountsFeedResponse.FeedItem feedItem = this.item;
                ClubCardViewHolder clubCardViewHolder = this.owner;
                String str = feedItem.id;
                // The global id is written before the handler check, so it changes even when
                // navigation is skipped.
                AppGlobals.selectedStoreHours = str;
                ActionHandler actionHandler = clubCardViewHolder.actions;
                if (actionHandler != null) {
                    actionHandler.navigate(feedItem.clubData.getAction());
                    return;
                }
                return;
            case 1:
                DiscountsFeedResponse.FeedItem feedItem1 = this.item;
                ClubCardViewHolder clubCardViewHolder1 = this.owner;
                String id = feedItem1.id;
                AppGlobals.selectedStoreHours = id;
                ActionHandler actionHandler1 = clubCardViewHolder1.actions;
                if (actionHandler1 != null) {
                    // Unlike case 0, this passes the whole CardData object and not its action.
                    actionHandler1.navigate(feedItem1.clubData);
                    return;
                }
                return;
            default:
                ClubCardViewHolder clubCardViewHolder2 = this.owner;
                DiscountsFeedResponse.FeedItem feedItem2 = this.item;
                ActionHandler actionHandler2 = clubCardViewHolder2.actions;
                if (actionHandler2 != null) {
                    // A missing clubData becomes a null target passed to navigate. The id is not
                    // recorded in this branch.
                    CardData cardData2 = feedItem2.clubData;
                    actionHandler2.navigate(cardData2 != null ? cardData2.getFooterButton() : null);
                    return;
                }
                return;
        }
    }

    /**
     * This constructor takes its arguments in a different order and fixes the type at 2, which
     * reaches the footer-button branch.
     */
    public ClubItemClickListener(ClubCardViewHolder clubCardViewHolder, DiscountsFeedResponse.FeedItem feedItem) {
        this.type = 2;
        this.owner = clubCardViewHolder;
        this.item = feedItem;
    }
}
