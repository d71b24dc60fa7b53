package dispatch;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.torlarel.app.fragment.MenuFragment;
import com.torlarel.app.fragment.StoreDetailFragment2;
import com.torlarel.app.fragment.StoreListFragment;
import com.torlarel.app.model.Feature;
import com.torlarel.app.model.StoreDirectory;

import listeners.ReceiptActionListener;

/**
 * Listener for two screens, picked by kind: 3 opens the side-menu row's feature through the
 * menu's host activity, 27 shows the store under a tapped marker of the store directory map.
 */
public final class TaggedDispatcher implements ReceiptActionListener, GoogleMap.OnMarkerClickListener {
    public final int kind;
    public final Object target;

    public TaggedDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object item) {
        // Kind 3: target is the MenuFragment, item the tapped row's Feature.
        MenuFragment menuFragment = (MenuFragment) this.target;
        if (menuFragment.activityHost != null) {
            menuFragment.activityHost.activity.handleFeature((Feature) item);
        }
    }

    /**
     * Kind 27: the marker's store is looked up by exact position in the list the map shows
     * (favorites on the first tab when there are favorites, else nearby). That list highlights it
     * (row and marker icon) and its details are shown. A marker with no store in that list is
     * left to the map's default handling.
     */
    @Override
    public final boolean onMarkerClick(Marker marker) {
        StoreDetailFragment2 fragment = (StoreDetailFragment2) this.target;
        StoreListFragment list = (fragment.storePager.getCurrentItem() == 0 && fragment.hasFavorites)
                ? fragment.favoritesFragment : fragment.nearbyFragment;
        LatLng position = marker.getPosition();
        for (Object item : list.stores) {
            StoreDirectory store = (StoreDirectory) item;
            if (store == null) {
                continue;
            }
            if (Double.parseDouble(store.getStoreData().getLatitude()) == position.latitude
                    && Double.parseDouble(store.getStoreData().getLongitude()) == position.longitude) {
                list.highlightStore(position);
                fragment.showStoreDetails(store.getStoreData());
                return true;
            }
        }
        return false;
    }
}
