/*
 * Holder for an empty feed slot. Binding hides the row's card entirely instead of showing content.
 */
package app.discounts.feed;

import android.view.View;
import androidx.cardview.widget.CardView;

import com.torlarel.app.listItem.EmptyItem;
import com.torlarel.app.model.DiscountsFeedResponse;
import app.binding.ListItemBinding2;
import app.feed.ui.BaseFeedViewHolder2;

public final class EmptyViewHolder extends BaseFeedViewHolder2
{
    public static final int $stable = 0;
    public final ListItemBinding2 binding;
    
    public EmptyViewHolder(final ListItemBinding2 binding) {
        super((EmptyItem) binding.rootView);
        final EmptyItem root = (EmptyItem) binding.rootView;
        this.binding = binding;
    }
    
    @Override
    public void bind(final Object o) {
        // The cast only checks the type; a bound object that is not a FeedItem throws
        // ClassCastException. GONE makes the card take no space in the list.
        final DiscountsFeedResponse.FeedItem feedItem = (DiscountsFeedResponse.FeedItem)o;
        ((CardView)this.binding.item).setVisibility(View.GONE);
    }
}
