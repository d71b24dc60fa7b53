package com.torlarel.app.fragment;

import com.google.android.gms.maps.model.LatLng;

import dispatch.TaggedDispatcher;
import routemap.RouteRenderer;

/**
 * Map-ready callback for the store detail screen. It stores the map on the fragment and builds the
 * fragment's RouteRenderer around it.
 */
public final class StoreMapReadyCallback2 implements sb.d_2 {
    public final StoreDetailFragment2 fragment;

    public StoreMapReadyCallback2(StoreDetailFragment2 storeDetailFragment2) {
        this.fragment = storeDetailFragment2;
    }

    @Override
    public final void a(xe.k_2 googleMap) {
        StoreDetailFragment2 storeDetailFragment2 = this.fragment;
        storeDetailFragment2.googleMap = googleMap;
        storeDetailFragment2.searchState = new RouteRenderer(storeDetailFragment2.getContext(), googleMap);
        // Any value other than 0 skips this setup and moves the camera to a fixed fallback
        // coordinate.
        if (storeDetailFragment2.locationPermission == 0) {
            googleMap.getResources();
            googleMap.s0().p();
        } else {
            storeDetailFragment2.googleMap.z0(nk.a_2.M(new LatLng(38.6530169d, -90.3835463d)));
        }
        storeDetailFragment2.googleMap.F0(new TaggedDispatcher(27, storeDetailFragment2));
    }
}
