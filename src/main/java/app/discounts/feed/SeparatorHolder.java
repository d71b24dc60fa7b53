/*
 * Shows a separator by painting the root's background with the color string from the item's
 * separator data.
 */
package app.discounts.feed;

import android.graphics.Color;

import com.torlarel.app.model.DiscountsFeedResponse;

import app.binding.ModalContainerBinding;
import app.feed.ui.BaseFeedViewHolder2;

public final class SeparatorHolder extends BaseFeedViewHolder2 {
    
    public final ModalContainerBinding binding;
    
    @Override
    public final void bind(Object feedItem) {
        
        DiscountsFeedResponse.FeedItem item = (DiscountsFeedResponse.FeedItem) feedItem;
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, and bind
        // does not catch it.
        binding.getRoot().setBackgroundColor(Color.parseColor(item.separator.getColor()));
    }
    
    public SeparatorHolder(ModalContainerBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
    
    public static final int VIEW_TYPE = 0;
}
