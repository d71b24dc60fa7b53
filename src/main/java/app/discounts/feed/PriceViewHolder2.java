package app.discounts.feed;

import androidx.databinding.ViewDataBinding;

import com.torlarel.app.model.DiscountsFeedResponse;
import com.torlarel.app.feed.model.Prices;

import app.binding.PriceGroupBinding;
import app.binding.PriceItemBinding2;
import app.feed.ui.BaseFeedViewHolder2;

/**
 * Price box row, data-bound: viewType 1 holds the two-row price group (item_price_1), any other
 * viewType a single price item (item_price_2). Binding hands the item's prices to the layout's
 * binding and runs it at once, so a recycled row never shows the previous row's prices.
 */
public final class PriceViewHolder2 extends BaseFeedViewHolder2 {

    public final ViewDataBinding binding;
    public final int viewType;

    public PriceViewHolder2(ViewDataBinding binding, int viewType) {
        super(binding.getRoot());
        this.binding = binding;
        this.viewType = viewType;
    }

    @Override
    public final void bind(Object feedItem) {
        Prices prices = ((DiscountsFeedResponse.FeedItem) feedItem).prices;
        if (binding instanceof PriceGroupBinding) {
            ((PriceGroupBinding) binding).bind(prices);
        } else {
            ((PriceItemBinding2) binding).price = prices;
            binding.invalidateAll();
        }
        binding.executePendingBindings();
    }
}
