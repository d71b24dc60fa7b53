package app.discounts.feed;

import actions.ActionHandler;
import com.torlarel.app.model.DiscountsFeedResponse;

/**
 * Sends the whole element, not its action, to the owner's callbacks. Does nothing when none are
 * set.
 */
public final class ItemClickCallback extends ov.k_2 implements nv.a_2
{
    public final FeedItemHolder owner;
    public final DiscountsFeedResponse.FeedItem item;
    
    public ItemClickCallback(final FeedItemHolder owner, final DiscountsFeedResponse.FeedItem item) {
        this.owner = owner;
        this.item = item;
        super(0);
    }
    
    @Override
    public final Object a() {
        final ActionHandler callbacks = this.owner.callbacks;
        if (callbacks != null) {
            callbacks.onAction(this.item.element);
        }
        return bv.p_2.a;
    }
}
