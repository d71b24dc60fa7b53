/*
 * Routes a click on an element row to its right-side action. The owning RightElementViewHolder's
 * ActionHandler navigates to element.getRight(). Both switch branches do the same thing, so the
 * type value does not change the outcome.
 */
package app.discounts.feed;

import android.view.View;

import com.torlarel.app.model.DiscountsFeedResponse;
import com.torlarel.app.model.Element;

import app.actions.ActionHandler;

public final class ItemClickListener implements View.OnClickListener {
    public final int type;
    public final RightElementViewHolder owner;
    public final DiscountsFeedResponse.FeedItem item;

    public ItemClickListener(RightElementViewHolder rightElementViewHolder, DiscountsFeedResponse.FeedItem feedItem, int type) {
        this.type = type;
        this.owner = rightElementViewHolder;
        this.item = feedItem;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                RightElementViewHolder rightElementViewHolder = this.owner;
                DiscountsFeedResponse.FeedItem feedItem = this.item;
                // A null callbacks handler makes the click a no-op.
                ActionHandler actionHandler = rightElementViewHolder.callbacks;
                if (actionHandler != null) {
                    Element element = feedItem.element;
                    // A null element sends a null target to navigate instead of throwing.
                    actionHandler.navigate(element != null ? element.getRight() : null);
                    return;
                }
                return;
            default:
                RightElementViewHolder rightElementViewHolder2 = this.owner;
                DiscountsFeedResponse.FeedItem feedItem2 = this.item;
                ActionHandler actionHandler2 = rightElementViewHolder2.callbacks;
                if (actionHandler2 != null) {
                    Element element2 = feedItem2.element;
                    actionHandler2.navigate(element2 != null ? element2.getRight() : null);
                    return;
                }
                return;
        }
    }
}
