/*
 * Wraps a click on a discount feed item as a no-argument Kotlin function: when invoked, it passes
 * the action of the item's element to the owning holder's callbacks and returns Unit.
 */
package app.discounts.feed;

import app.actions.ActionHandler;
import com.torlarel.app.model.DiscountsFeedResponse;

public final class ActionClickCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0
{
    public final FeedItemHolder owner;
    public final DiscountsFeedResponse.FeedItem item;
    
    public ActionClickCallback(final FeedItemHolder owner, final DiscountsFeedResponse.FeedItem item) {
        super(0);
        this.owner = owner;
        this.item = item;
    }
    
    @Override
    public final Object invoke() {
        // The handler is read from the owner when the function runs, not when it is built. If it
        // is null at that moment, the click does nothing.
        final ActionHandler callbacks = this.owner.callbacks;
        if (callbacks != null) {
            callbacks.navigate(this.item.element.getAction());
        }
        return kotlin.Unit.INSTANCE;
    }
}
