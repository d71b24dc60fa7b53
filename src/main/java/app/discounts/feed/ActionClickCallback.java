package app.discounts.feed;

import actions.ActionHandler;
import com.torlarel.app.model.DiscountsFeedResponse;

/**
 * Sends the item's element action to the owner's callbacks. Does nothing when none are set. The
 * element must be non-null.
 */
public final class ActionClickCallback extends ov.k_2 implements nv.a_2
{
    public final FeedItemHolder owner;
    public final DiscountsFeedResponse.FeedItem item;
    
    public ActionClickCallback(final FeedItemHolder owner, final DiscountsFeedResponse.FeedItem item) {
        this.owner = owner;
        this.item = item;
        super(0);
    }
    
    @Override
    public final Object a() {
        final ActionHandler callbacks = this.owner.callbacks;
        if (callbacks != null) {
            callbacks.onAction(this.item.element.getAction());
        }
        return bv.p_2.a;
    }
}
