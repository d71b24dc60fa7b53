/*
 * No-argument Kotlin function built for a feed item; invoking it passes the item's element itself,
 * rather than the element's action, to the owning holder's callbacks and returns Unit.
 */
package app.discounts.feed;

import app.actions.ActionHandler;
import com.torlarel.app.model.DiscountsFeedResponse;

public final class ItemClickCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0
{
    public final FeedItemHolder owner;
    public final DiscountsFeedResponse.FeedItem item;
    
    public ItemClickCallback(final FeedItemHolder owner, final DiscountsFeedResponse.FeedItem item) {
        super(0);
        this.owner = owner;
        this.item = item;
    }
    
    @Override
    public final Object invoke() {
        // Callbacks come from the owner at invoke time; when they are null, nothing is navigated.
        final ActionHandler callbacks = this.owner.callbacks;
        if (callbacks != null) {
            callbacks.navigate(this.item.element);
        }
        return kotlin.Unit.INSTANCE;
    }
}
