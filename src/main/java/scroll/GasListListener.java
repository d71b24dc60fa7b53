package scroll;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torlarel.app.fragment.StoreDirectoriesCallback;
import com.torlarel.app.fragment.StoreListFragment;

import app.adapter.StoreViewHolder;
import app.api.ApiClient;
import app.binding.PlaceBinding;
import app.storemap.StoreMapFragment;

/**
 * Paging listener of a store list (kind 2). When the list is scrolled down to its last row and
 * the last page came back full (30 stores), the next page is asked for from the current offset:
 * nearby stores through StoreDirectoriesCallback kind 0, favorites through loadFavoriteStores.
 * firstLoad marks a request in flight; the callbacks clear it.
 */
public final class GasListListener extends RecyclerView.OnScrollListener {
    public static final int PAGE_SIZE = 30;

    public final int kind;
    public final StoreListFragment fragment;

    /** What the listener works on: the store list (kind 2), a store row (1) or the store map (3). */
    public final Object target;

    public GasListListener(int kind, StoreListFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
        this.target = fragment;
    }

    /**
     * Shadow listener of a horizontal gas price list: kind 1 in a store directory row
     * (StoreViewHolder), kind 3 in the store map's store card (StoreMapFragment). The shadow beside
     * the list shows once the list is scrolled away from its first price.
     */
    public GasListListener(int kind, Object target) {
        this.kind = kind;
        this.fragment = null;
        this.target = target;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (kind == 1 || kind == 3) {
            View shadow = kind == 1 ? ((StoreViewHolder) target).separatorView
                    : ((PlaceBinding) ((StoreMapFragment) target).binding.subtitle).divider;
            shadow.setVisibility(recyclerView.canScrollHorizontally(-1) ? View.VISIBLE : View.INVISIBLE);
            return;
        }
        if (dy <= 0 || fragment.firstLoad || fragment.layoutManager == null) {
            return;
        }
        int count = fragment.stores.size();
        if (count == 0 || count % PAGE_SIZE != 0) {
            return;
        }
        if (fragment.layoutManager.findLastVisibleItemPosition() < count - 1) {
            return;
        }
        fragment.firstLoad = true;
        if (fragment.storeType.equalsIgnoreCase("Nearby")) {
            ApiClient.getService()
                    .lookupStores((float) fragment.locationTracker.getLatitude(),
                            (float) fragment.locationTracker.getLongitude(),
                            PAGE_SIZE, count, "", "", "", 0, false, fragment.searchQuery)
                    .enqueue(new StoreDirectoriesCallback(fragment, 0));
        } else {
            fragment.loadFavoriteStores();
        }
    }
}
