/*
 * Shows one discount feed item through a DiscountCompactItem view, whose own bind receives the
 * item, the action handler and a true flag; the holder keeps no state beyond the binding and the
 * handler.
 */
package app.discounts.feed;

import com.torlarel.app.listItem.DiscountCompactItem;
import com.torlarel.app.model.DiscountsFeedResponse;

import app.actions.ActionHandler;
import app.binding.ItemBinding;
import app.feed.ui.BaseFeedViewHolder2;

public final class CompactItemHolder extends BaseFeedViewHolder2 {
    
    public final ItemBinding binding;
    public final ActionHandler listener;
    
    @Override
    public final void bind(Object feedItem) {
        
        DiscountsFeedResponse.FeedItem item = (DiscountsFeedResponse.FeedItem) feedItem;
        ( (DiscountCompactItem) binding.contentView ).bind(item, this.listener, true);
    }
    
    public CompactItemHolder(ItemBinding binding, ActionHandler listener) {
        // The root is cast to DiscountCompactItem, so the binding must come from a layout whose
        // root is that view.
        super((DiscountCompactItem) binding.root);
        this.binding = binding;
        this.listener = listener;
    }
    
    public static final int VIEW_TYPE;
    
    static {
        VIEW_TYPE = 0;
    }
    
}
