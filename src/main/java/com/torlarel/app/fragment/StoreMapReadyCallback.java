/*
 * Runs once the map is ready for the store detail screen. It parses the store's latitude and
 * longitude strings, drops a marker with the given icon there, and attaches a RouteRenderer for
 * this map to the fragment's appConfig field. The zoom mode then decides the camera: mode 0 turns
 * on the my-location layer without its button and frames the store, and any other mode pans to a
 * fixed position.
 */
package com.torlarel.app.fragment;

import android.content.Context;

import app.reactive.NullChecks;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.torlarel.app.customView.horizontalSlider.HorizontalSliderItem;
import com.torlarel.app.model.StoreData;
import routemap.RouteRenderer;

public final class StoreMapReadyCallback implements OnMapReadyCallback {
    public final StoreDetailFragment fragment;
    public final BitmapDescriptor markerIcon;
    public final int zoomMode;

    public StoreMapReadyCallback(StoreDetailFragment storeDetailFragment, BitmapDescriptor bitmapDescriptor, int i) {
        this.fragment = storeDetailFragment;
        this.markerIcon = bitmapDescriptor;
        this.zoomMode = i;
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        StoreDetailFragment storeDetailFragment = this.fragment;
        NullChecks.checkParameterNotNull("this$0", storeDetailFragment);
        BitmapDescriptor bitmapDescriptor = this.markerIcon;
        NullChecks.checkParameterNotNull("$markerIcon", bitmapDescriptor);
        StoreData storeData = storeDetailFragment.storeData;
        String latitude = storeData.getLatitude();
        NullChecks.throwNpeNotNullMessage("getLatitude(...)", latitude);
        // Coordinates are stored as text, so a value such as "38.65" parses to 38.65, and a
        // non-numeric value throws NumberFormatException before any marker is added.
        double d = Double.parseDouble(latitude);
        String longitude = storeData.getLongitude();
        NullChecks.throwNpeNotNullMessage("getLongitude(...)", longitude);
        LatLng latLng = new LatLng(d, Double.parseDouble(longitude));
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.icon(bitmapDescriptor);
        markerOptions.position(latLng);
        googleMap.addMarker(markerOptions);
        Context context = storeDetailFragment.requireContext();
        // Replaced on every map-ready call, so the fragment holds the renderer for the latest map.
        storeDetailFragment.appConfig = new RouteRenderer(context, googleMap);
        if (this.zoomMode == 0) {
            // Enabling the my-location layer requires a granted location permission, otherwise the
            // Maps SDK throws SecurityException.
            googleMap.setMyLocationEnabled(true);
            googleMap.getUiSettings().setMyLocationButtonEnabled(false);
            LatLngBounds.Builder latLngBounds = new LatLngBounds.Builder();
            // The bounds hold only the store point, so the camera centers on the store.
            latLngBounds.include(latLng);
            LatLngBounds bounds = latLngBounds.build();
            // The padding needs getActivity(), so when it returns null the camera is not moved.
            if (storeDetailFragment.getActivity() != null) {
                googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, HorizontalSliderItem.dpToPx(storeDetailFragment.getActivity(), 32)));
            }
        } else {
            // Fixed default location
            LatLng latLngAddLatLng = new LatLng(38.6530169d, -90.3835463d);
            // newLatLng moves the center only and keeps the current zoom level.
            googleMap.animateCamera(CameraUpdateFactory.newLatLng(latLngAddLatLng));
        }
    }
}
