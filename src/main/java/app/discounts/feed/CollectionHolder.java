/*
 * Shows a feed item's nested components in an inner RecyclerView laid out on a six-span grid. The
 * constructor builds one DiscountsFeedAdapter per holder. Each bind clears the inner list's
 * decorations and submits the item's component list to that adapter. It then installs a fresh
 * GridLayoutManager with FeedSpanLookup, a FeedDividerDecoration for the item, and a
 * GridSpacingDecoration that reads spans back from that same layout manager and items from this
 * holder's adapter.
 */
package app.discounts.feed;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.good2go.app.R;
import com.torlarel.app.model.DiscountsFeedResponse;

import java.util.List;

import app.actions.ActionHandler;
import app.api.ApiClient;
import app.binding.CollectionItemBinding;
import app.feed.ui.BaseFeedViewHolder2;
import app.feed.ui.DiscountsFeedAdapter;
import app.location.LocationTracker;
import app.ui.FeedDividerDecoration;
import app.view.MultiTypeHandler;

public final class CollectionHolder extends BaseFeedViewHolder2 {
    
    public final CollectionItemBinding binding;
    public final DiscountsFeedAdapter adapter;
    
    @Override
    public final void bind(Object feedItem) {
        
        DiscountsFeedResponse.FeedItem item = (DiscountsFeedResponse.FeedItem) feedItem;
        
        int viewType = this.binding.layoutType;
        
        View root = this.binding.rootView;
        root.setBackgroundResource(R.drawable.button_item_background_white);
        
        RecyclerView collectionContainer = this.binding.recyclerView;
        
        // remove every item decoration, last one first
        if (collectionContainer.getItemDecorationCount() > 0) {
            // Bind runs again each time the holder is recycled and adds two decorations below, so
            // without this removal they would pile up on the reused inner RecyclerView.
            int index = collectionContainer.getItemDecorationCount() - 1;
            while (-1 < index) {
                // Walking down from the last index keeps the index in range after each removal:
                // with 2 decorations the index goes 1 then 0, and both removals succeed.
                int count = collectionContainer.getItemDecorationCount();
                if (index < 0 || index >= count) {
                    String message = index + " is an invalid index for size " + count;
                    throw new IndexOutOfBoundsException(message);
                }
                int countAgain = collectionContainer.getItemDecorationCount();
                if (index < 0 || index >= countAgain) {
                    String message = index + " is an invalid index for size " + countAgain;
                    throw new IndexOutOfBoundsException(message);
                }
                collectionContainer.removeItemDecoration( collectionContainer.getItemDecorationAt(index) );
                index--;
            }
        }
    
        List<DiscountsFeedResponse.FeedItem> components = item.element.getComponents();
        DiscountsFeedAdapter collectionAdapter = this.adapter;
        // The spacing decoration later reads this same list back through getCurrentList, by
        // adapter position.
        collectionAdapter.submitList(components);
        
        root.setClipToOutline(true);
        
        View itemView = this.itemView;
        Context itemContext = itemView.getContext();
        
        // Six spans: FeedSpanLookup gives each component its span size, and GridSpacingDecoration
        // divides 6 by that size to get the number of columns in a row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(itemContext, 6);
        gridLayoutManager.setSpanSizeLookup(new FeedSpanLookup(this));
    
        Context context = root.getContext();
        collectionContainer.addItemDecoration( new FeedDividerDecoration(context, item) );
        
        collectionContainer.setLayoutManager(gridLayoutManager);
        // Built with the layout manager it reads spans from, and added after the divider
        // decoration, so its offsets are asked for second.
        collectionContainer.addItemDecoration( new GridSpacingDecoration(gridLayoutManager, this) );
        
        // The adapter is set last, once the layout manager and decorations are in place.
        collectionContainer.setAdapter(collectionAdapter);
    }
    
    public CollectionHolder(CollectionItemBinding binding, ActionHandler listener, MultiTypeHandler multiTypeHandler,
                            LocationTracker locationTracker, ApiClient client, Button profileBtn) {
        super(binding.rootView);
        this.binding = binding;
        // Each holder owns one adapter, reused across binds; only the list it shows changes.
        adapter = new DiscountsFeedAdapter(multiTypeHandler, listener, locationTracker, client, true, null, profileBtn, 32);
    }
    
    public static final int VIEW_TYPE = 0;
    
}
