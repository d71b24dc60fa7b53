/*
 * Prepares the store-detail map once GoogleMap is ready. It stores the map and a new RouteRenderer
 * on the fragment. Then it either enables the my-location layer or animates to a fixed coordinate,
 * depending on locationPermission. Finally it sends marker clicks to a TaggedDispatcher tagged 27.
 */
package com.torlarel.app.fragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;

import dispatch.TaggedDispatcher;
import routemap.RouteRenderer;

public final class StoreMapReadyCallback2 implements OnMapReadyCallback {
    public final StoreDetailFragment2 fragment;

    public StoreMapReadyCallback2(StoreDetailFragment2 storeDetailFragment2) {
        this.fragment = storeDetailFragment2;
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        StoreDetailFragment2 storeDetailFragment2 = this.fragment;
        // Stored first, because the fallback camera move and the click listener below read the map
        // back from the fragment.
        storeDetailFragment2.googleMap = googleMap;
        storeDetailFragment2.mapsController = new RouteRenderer(storeDetailFragment2.getContext(), googleMap);
        // Only 0 enables the location layer with the built-in button hidden; any other value moves
        // the camera to the fixed point instead.
        if (storeDetailFragment2.locationPermission == 0) {
            googleMap.setMyLocationEnabled(true);
            googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        } else {
            storeDetailFragment2.googleMap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(38.6530169d, -90.3835463d)));
        }
        // Marker clicks go to a TaggedDispatcher built with tag 27 and this fragment.
        storeDetailFragment2.googleMap.setOnMarkerClickListener(new TaggedDispatcher(27, storeDetailFragment2));
    }
}
