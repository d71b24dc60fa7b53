package com.torlarel.app.fragment;

import android.content.Context;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import app.binding.ListItemBinding;
import com.google.android.gms.maps.model.LatLng;
import com.torlarel.app.customView.horizontalSlider.HorizontalSliderItem;
import com.torlarel.app.dialog.ListItem;
import com.torlarel.app.login.v3.RecoveryEmailFragment;
import routemap.RouteRenderer;

import java.util.List;

/**
 * Map-ready callback shared by two screens: kind 0 expects a ModalFragment, and any other kind a
 * RecoveryEmailFragment. If fragment does not match kind, the cast throws.
 */
public final class StoreMapCallback implements sb.d_2 {
    public final int kind;
    public final Fragment fragment;
    public final List itemList;
    public final ub.b_2 storeLocationIcon;
    public final int locationPermission;
    public final ListItemBinding itemModalMapListBinding;
    public final ub.b_2 markerIcon;

    public StoreMapCallback(Fragment fragment, List itemList, ub.b_2 storeLocationIcon, int locationPermission,
            ListItemBinding itemModalMapListBinding, ub.b_2 markerIcon, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.itemList = itemList;
        this.storeLocationIcon = storeLocationIcon;
        this.locationPermission = locationPermission;
        this.itemModalMapListBinding = itemModalMapListBinding;
        this.markerIcon = markerIcon;
    }

    @Override
    public final void a(xe.k_2 googleMap) {
        switch (this.kind) {
            case 0: {
                ModalFragment modalFragment = (ModalFragment) this.fragment;
                Context context = modalFragment.requireContext();
                modalFragment.paymentHelper = new RouteRenderer(context, googleMap);

                ub.f_2 latLngBoundsBuilder = new ub.f_2();

                for (ListItem item : (List<ListItem>) itemList) {
                    // Coordinates arrive as strings. A null or non-numeric value makes parseDouble
                    // throw, which stops the rest of setup, including the radio listener.
                    double latitude = Double.parseDouble(item.getLatitude());
                    double longitude = Double.parseDouble(item.getLongitude());

                    LatLng pinCoord = new LatLng(latitude, longitude);

                    ub.h_2 options = new ub.h_2();
                    options.d = storeLocationIcon;
                    options.a = pinCoord;
                    googleMap.X(options);

                    // Every pin is added to the bounds so the camera can fit all of them.
                    latLngBoundsBuilder.b(pinCoord);
                }

                // With locationPermission 0, the camera fits the pins. With an empty list it
                // centers on the location manager's position instead, so bounds are never built
                // from no points.
                if (locationPermission == 0) {
                    googleMap.getResources();
                    googleMap.s0().p();

                    // Camera moves are skipped without an activity, because the padding needs it.
                    // For example, 32dp at density 2.0 gives 64px.
                    if (modalFragment.getActivity() != null) {
                        if (!itemList.isEmpty()) {
                            // Fit all store pins with a 32dp padding.
                            googleMap.Y(nk.a_2.N(latLngBoundsBuilder.a(), HorizontalSliderItem.dpToPx(modalFragment.getActivity(), 32)));
                        } else {
                            LatLng latLng = new LatLng(modalFragment.locationManager.getLatitude(), modalFragment.locationManager.getLongitude());
                            googleMap.z0(nk.a_2.M(latLng));
                        }
                    }
                } else {
                    // Without permission, the camera goes to a fixed fallback coordinate whatever
                    // the pins are.
                    LatLng latLng2 = new LatLng(38.6530169d, -90.3835463d);
                    googleMap.z0(nk.a_2.M(latLng2));
                }

                ((RadioGroup) itemModalMapListBinding.sideView).setOnCheckedChangeListener(new MapCheckedChangeListener(googleMap, itemList, markerIcon, storeLocationIcon, itemModalMapListBinding, modalFragment, 0));
                return;
            }
            default: {
                // This mirrors kind 0 step for step, using RecoveryEmailFragment's renderer and
                // location manager, so a change to one branch belongs in both.
                RecoveryEmailFragment recoveryEmailFragment = (RecoveryEmailFragment) this.fragment;
                Context context = recoveryEmailFragment.requireContext();
                recoveryEmailFragment.routeRenderer = new RouteRenderer(context, googleMap);

                ub.f_2 latLngBoundsBuilder2 = new ub.f_2();

                for (ListItem item2 : (List<ListItem>) itemList) {
                    double latitude2 = Double.parseDouble(item2.getLatitude());
                    double longitude2 = Double.parseDouble(item2.getLongitude());

                    LatLng pinCoord2 = new LatLng(latitude2, longitude2);

                    ub.h_2 options2 = new ub.h_2();
                    options2.d = storeLocationIcon;
                    options2.a = pinCoord2;
                    googleMap.X(options2);

                    latLngBoundsBuilder2.b(pinCoord2);
                }

                if (locationPermission == 0) {
                    googleMap.getResources();
                    googleMap.s0().p();

                    if (recoveryEmailFragment.getActivity() != null) {
                        if (!itemList.isEmpty()) {
                            // The same 32dp padding as the kind 0 branch.
                            googleMap.Y(nk.a_2.N(latLngBoundsBuilder2.a(), HorizontalSliderItem.dpToPx(recoveryEmailFragment.getActivity(), 32)));
                        } else {
                            LatLng latLng4 = new LatLng(recoveryEmailFragment.locationManager.getLatitude(), recoveryEmailFragment.locationManager.getLongitude());
                            googleMap.z0(nk.a_2.M(latLng4));
                        }
                    }
                } else {
                    LatLng latLng5 = new LatLng(38.6530169d, -90.3835463d);
                    googleMap.z0(nk.a_2.M(latLng5));
                }

                ((RadioGroup) itemModalMapListBinding.sideView).setOnCheckedChangeListener(new MapCheckedChangeListener(googleMap, itemList, markerIcon, storeLocationIcon, itemModalMapListBinding, recoveryEmailFragment, 1));
                return;
            }
        }
    }
}
