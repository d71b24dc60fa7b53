/*
 * Binds a fuel-rewards feed item by passing the item's fuelRewardsData to the FuelRewardItem root
 * view, which does all of the row's own setup.
 */
package app.discounts.feed;

import com.torlarel.app.listItem.FuelRewardItem;
import com.torlarel.app.model.DiscountsFeedResponse;
import app.binding.BarcodeItemBinding;
import app.feed.ui.BaseFeedViewHolder2;

public final class FuelRewardViewHolder extends BaseFeedViewHolder2
{
    public static final int $stable = 0;
    public final BarcodeItemBinding binding;
    
    public FuelRewardViewHolder(final BarcodeItemBinding binding) {
        super((FuelRewardItem) binding.rootView);
        final FuelRewardItem root = (FuelRewardItem) binding.rootView;
        this.binding = binding;
    }
    
    @Override
    public void bind(final Object o) {
        // The bound object must be a FeedItem; the root view receives its fuelRewardsData
        // unchanged, including null.
        final DiscountsFeedResponse.FeedItem feedItem = (DiscountsFeedResponse.FeedItem)o;
        ((FuelRewardItem)this.binding.rootView).setUpView(feedItem.fuelRewardsData);
    }
}
