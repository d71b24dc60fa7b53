/*
 * Shows one page per tab of a TabContainer. Each TabViewHolder owns an inner DiscountsFeedAdapter;
 * binding a tab submits that tab's feed items to it and sets up a six-span grid. Span sizes come
 * from FeedSpanSizeLookup and padding from FeedItemDecoration, and both read the same holder's
 * adapter list. The collaborators given to the constructor reach every inner adapter through
 * TabViewHolder.
 */
package app.feed.ui;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.good2go.app.R;
import com.torlarel.app.feed.model.TabContainer;
import com.torlarel.app.feed.model.TabData;
import com.torlarel.app.model.DiscountsFeedResponse;

import java.util.List;

import app.actions.ActionHandler;
import app.api.ApiClient;
import app.binding.CollectionItemBinding;
import app.location.LocationTracker;
import app.view.MultiTypeHandler;
import androidx.recyclerview.widget.RecyclerView;

public final class TabContainerAdapter extends RecyclerView.Adapter {
    public final Button actionButton;
    public final TabContainer container;
    /**
     * dataSource, session, locationManager, rtService and actionButton are read by TabViewHolder
     * when it builds each tab's inner adapter.
     */
    public final MultiTypeHandler dataSource;
    public final boolean fullWidth;
    public final LocationTracker locationManager;
    public final ApiClient rtService;
    public final ActionHandler session;

    public TabContainerAdapter(TabContainer container, MultiTypeHandler multiTypeHandler, ActionHandler actionHandler, LocationTracker locationTracker, ApiClient apiService, Button button) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(locationTracker, "locationManager");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(apiService, "rtService");
        this.container = container;
        this.dataSource = multiTypeHandler;
        this.session = actionHandler;
        this.locationManager = locationTracker;
        this.rtService = apiService;
        // Always false; it is passed unchanged to every inner adapter.
        this.fullWidth = false;
        this.actionButton = button;
    }

    @Override
    public final int getItemCount() {
        return this.container.getTabs().size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        TabViewHolder holder = (TabViewHolder) viewHolder;
        Object tab = this.container.getTabs().get(i);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(((TabData) tab), "tabData");
        List<DiscountsFeedResponse.FeedItem> items = ((TabData) tab).getItems();
        holder.adapter.submitList(items);
        CollectionItemBinding root = holder.binding;
        int variant = root.layoutType;
        RecyclerView recyclerView = root.recyclerView;
        root.rootView.setClipToOutline(true);
        holder.itemView.getContext();
        // A new layout manager and span lookup are created on each bind, so a recycled holder does
        // not keep another tab's grid settings.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(holder.itemView.getContext(), 6);
        gridLayoutManager.setSpanSizeLookup(new FeedSpanSizeLookup(holder));

        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(holder.adapter);

        // Old FeedItemDecoration instances are removed, from the last index down so the indices
        // still to visit do not shift. Without this, decorations tied to earlier layout managers
        // would pile up on the recycled list.
        for (int d = recyclerView.getItemDecorationCount() - 1; d >= 0; d--) {
            if (recyclerView.getItemDecorationAt(d) instanceof FeedItemDecoration) {
                recyclerView.removeItemDecorationAt(d);
            }
        }
        recyclerView.addItemDecoration(new FeedItemDecoration(gridLayoutManager, holder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        // The layout's root must be a RecyclerView; it serves as both the root and the list in the
        // binding.
        Object inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feed_tab_container, parent, false);
        if (inflate != null) {
            RecyclerView root = (RecyclerView) inflate;
            return new TabViewHolder(this, new CollectionItemBinding(root, root, 1));
        }
        throw new NullPointerException("rootView");
    }
}
