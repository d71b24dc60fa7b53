/*
 * Serves the store map fragment in two roles. As the marker click listener, it finds the place at
 * the tapped marker and shows its details. As the callback for the result of the location
 * permission request, it turns on the map's location layer and hides the container view when
 * permission is granted. When it is refused, it shows an alert saying why location is needed.
 */
package app.storemap;

import android.view.View;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.torlarel.app.activity.ActionRunner;
import com.torlarel.app.store.models.Place;

import java.util.ArrayList;
import java.util.NoSuchElementException;

import app.binding.ItemBinding;
import app.binding.ModalContainerBinding;
import app.ui.AppDialogs;

public final class StoreMapCallback implements ActivityResultCallback<Boolean>, GoogleMap.OnMarkerClickListener {
    public final StoreMapFragment fragment;

    public StoreMapCallback(StoreMapFragment storeMapFragment) {
        this.fragment = storeMapFragment;
    }

    @Override // sb.a_2
    public final boolean onMarkerClick(Marker marker) {
        StoreMapFragment storeMapFragment = this.fragment;
        // Find the place whose store lies at the clicked marker's position
        for (Place place : (ArrayList<Place>) storeMapFragment.cachedMarkers) {
            // Places are matched to the marker by exact equality of latitude and longitude.
            if (marker.getPosition().latitude == place.getStore().getLatitude() && marker.getPosition().longitude == place.getStore().getLongitude()) {
                storeMapFragment.showStoreDetail(place, marker);
                // Returning true marks the click as handled, so the map skips its default of
                // centering on the marker and opening its info window.
                return true;
            }
        }
        // A marker whose position matches no cached place ends in this exception.
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    @Override
    public final void onActivityResult(Boolean obj) {
        boolean granted = (Boolean) obj;
        StoreMapFragment storeMapFragment = this.fragment;
        if (granted) {
            storeMapFragment.gMap.setMyLocationEnabled(true);
            ItemBinding itemBinding = storeMapFragment.binding;
            View view = ((ModalContainerBinding) itemBinding.container).getRoot();
            // 8 is View.GONE, so the container also stops taking space in the layout.
            view.setVisibility(8);
        } else {
            AppDialogs.showAlert("Location Request",
                    "Location information is required to show nearby discounts and validate redeems.", storeMapFragment.requireActivity(),
                    new ActionRunner(6, storeMapFragment));
        }
    }
}
