/*
 * Sets up a store map once GoogleMap is ready, for either a ModalFragment (kind 0) or a
 * RecoveryEmailFragment (any other kind), using the same steps for both. It creates a
 * RouteRenderer on the fragment, adds a pin for each item, and collects every pin into a bounds
 * builder. It then places the camera based on locationPermission and whether there are any items.
 * Last, it attaches a MapCheckedChangeListener to the binding's radio group, tagged with the
 * matching kind.
 */
package com.torlarel.app.fragment;

import android.content.Context;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import app.binding.ListItemBinding;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.torlarel.app.customView.horizontalSlider.HorizontalSliderItem;
import com.torlarel.app.dialog.ListItem;
import com.torlarel.app.login.v3.RecoveryEmailFragment;
import routemap.RouteRenderer;

import java.util.List;

public final class StoreMapCallback implements OnMapReadyCallback {
    public final int kind;
    public final Fragment fragment;
    public final List itemList;
    public final BitmapDescriptor storeLocationIcon;
    /**
     * Only 0 turns on the my-location layer and camera fitting; any other value centres on a fixed
     * coordinate instead.
     */
    public final int locationPermission;
    public final ListItemBinding itemModalMapListBinding;
    public final BitmapDescriptor markerIcon;

    public StoreMapCallback(Fragment fragment, List itemList, BitmapDescriptor storeLocationIcon, int locationPermission,
            ListItemBinding itemModalMapListBinding, BitmapDescriptor markerIcon, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.itemList = itemList;
        this.storeLocationIcon = storeLocationIcon;
        this.locationPermission = locationPermission;
        this.itemModalMapListBinding = itemModalMapListBinding;
        this.markerIcon = markerIcon;
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        // Any kind other than 0 is treated as a RecoveryEmailFragment.
        switch (this.kind) {
            case 0: {
                ModalFragment modalFragment = (ModalFragment) this.fragment;
                Context context = modalFragment.requireContext();
                modalFragment.paymentHelper = new RouteRenderer(context, googleMap);

                LatLngBounds.Builder latLngBoundsBuilder = new LatLngBounds.Builder();

                // Items must be ListItem with numeric latitude and longitude strings; parseDouble
                // throws a NumberFormatException on text it cannot parse and a
                // NullPointerException on null.
                for (ListItem item : (List<ListItem>) itemList) {
                    double latitude = Double.parseDouble(item.getLatitude());
                    double longitude = Double.parseDouble(item.getLongitude());

                    LatLng pinCoord = new LatLng(latitude, longitude);

                    MarkerOptions options = new MarkerOptions();
                    options.icon(storeLocationIcon);
                    options.position(pinCoord);
                    googleMap.addMarker(options);

                    // Each pin extends the bounds later used to frame all the stores.
                    latLngBoundsBuilder.include(pinCoord);
                }

                if (locationPermission == 0) {
                    googleMap.setMyLocationEnabled(true);
                    // The location dot is shown, but the map's built-in locate button is hidden.
                    googleMap.getUiSettings().setMyLocationButtonEnabled(false);

                    // If the fragment has no activity, the camera is left where it is.
                    if (modalFragment.getActivity() != null) {
                        // LatLngBounds.Builder.build() throws an IllegalStateException when no
                        // points were added, so an empty list falls back to centring on the device
                        // position from dataHelper.
                        if (!itemList.isEmpty()) {
                            // Fit all store pins with a 32dp padding.
                            googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBoundsBuilder.build(), HorizontalSliderItem.dpToPx(modalFragment.getActivity(), 32)));
                        } else {
                            LatLng latLng = new LatLng(modalFragment.dataHelper.getLatitude(), modalFragment.dataHelper.getLongitude());
                            // Uses animateCamera, while the bounds case above uses moveCamera and
                            // jumps without animation.
                            googleMap.animateCamera(CameraUpdateFactory.newLatLng(latLng));
                        }
                    }
                } else {
                    LatLng latLng2 = new LatLng(38.6530169d, -90.3835463d);
                    googleMap.animateCamera(CameraUpdateFactory.newLatLng(latLng2));
                }

                ((RadioGroup) itemModalMapListBinding.mediaView).setOnCheckedChangeListener(new MapCheckedChangeListener(googleMap, itemList, markerIcon, storeLocationIcon, itemModalMapListBinding, modalFragment, 0));
                return;
            }
            default: {
                RecoveryEmailFragment recoveryEmailFragment = (RecoveryEmailFragment) this.fragment;
                Context context = recoveryEmailFragment.requireContext();
                // Same steps as kind 0, but stored in routeRenderer, and the fallback position
                // comes from locationTracker.
                recoveryEmailFragment.routeRenderer = new RouteRenderer(context, googleMap);

                LatLngBounds.Builder latLngBoundsBuilder2 = new LatLngBounds.Builder();

                for (ListItem item2 : (List<ListItem>) itemList) {
                    double latitude2 = Double.parseDouble(item2.getLatitude());
                    double longitude2 = Double.parseDouble(item2.getLongitude());

                    LatLng pinCoord2 = new LatLng(latitude2, longitude2);

                    MarkerOptions options2 = new MarkerOptions();
                    options2.icon(storeLocationIcon);
                    options2.position(pinCoord2);
                    googleMap.addMarker(options2);

                    latLngBoundsBuilder2.include(pinCoord2);
                }

                if (locationPermission == 0) {
                    googleMap.setMyLocationEnabled(true);
                    googleMap.getUiSettings().setMyLocationButtonEnabled(false);

                    if (recoveryEmailFragment.getActivity() != null) {
                        if (!itemList.isEmpty()) {
                            // Padding is in pixels: 32dp at a density of 2 gives 64px around the
                            // framed pins.
                            googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBoundsBuilder2.build(), HorizontalSliderItem.dpToPx(recoveryEmailFragment.getActivity(), 32)));
                        } else {
                            LatLng latLng4 = new LatLng(recoveryEmailFragment.locationTracker.getLatitude(), recoveryEmailFragment.locationTracker.getLongitude());
                            googleMap.animateCamera(CameraUpdateFactory.newLatLng(latLng4));
                        }
                    }
                } else {
                    LatLng latLng5 = new LatLng(38.6530169d, -90.3835463d);
                    // Used whenever locationPermission is not 0, whether or not there are pins.
                    googleMap.animateCamera(CameraUpdateFactory.newLatLng(latLng5));
                }

                ((RadioGroup) itemModalMapListBinding.mediaView).setOnCheckedChangeListener(new MapCheckedChangeListener(googleMap, itemList, markerIcon, storeLocationIcon, itemModalMapListBinding, recoveryEmailFragment, 1));
                return;
            }
        }
    }
}
