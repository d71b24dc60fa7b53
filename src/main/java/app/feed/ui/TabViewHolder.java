/*
 * Holds one tab page: its binding and an inner DiscountsFeedAdapter built once per holder from the
 * outer adapter's shared collaborators.
 */
package app.feed.ui;

import androidx.recyclerview.widget.RecyclerView;
import app.binding.CollectionItemBinding;

public final class TabViewHolder extends RecyclerView.ViewHolder {
    public final DiscountsFeedAdapter adapter;
    public final CollectionItemBinding binding;

    public TabViewHolder(TabContainerAdapter tabContainerAdapter, CollectionItemBinding collectionItemBinding) {
        super(collectionItemBinding.rootView);
        this.binding = collectionItemBinding;
        // The inner adapter survives recycling; TabContainerAdapter only submits a new list to it
        // on each bind.
        this.adapter = new DiscountsFeedAdapter(tabContainerAdapter.dataSource, tabContainerAdapter.session, tabContainerAdapter.locationManager, tabContainerAdapter.rtService, tabContainerAdapter.fullWidth, null, tabContainerAdapter.actionButton, 32);
    }
}
