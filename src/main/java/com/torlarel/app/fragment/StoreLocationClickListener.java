/*
 * Click handler that shows the store location alert for either of two store detail screens. The
 * constructor used sets the mode: the first gives 0 for StoreDetailFragment, the second gives 1
 * for StoreDetailFragment2. Both branches pass latitude, longitude and the host's activity to
 * AppDialogs.showStoreAlert. Only mode 0 null-checks storeData.
 */
package com.torlarel.app.fragment;

import android.view.View;

import app.base.HiltFragmentBase;
import app.reactive.NullChecks;
import app.ui.AppDialogs;

import com.torlarel.app.model.StoreData;

public final class StoreLocationClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        float longitude = this.longitude;
        float latitude = this.latitude;
        // Typed as HiltFragmentBase so both screens fit; each branch casts it back to its own
        // type.
        HiltFragmentBase host = this.host;
        switch (mode) {
            case 0:
                {
                    androidx.fragment.app.Fragment fragment = (StoreDetailFragment) host;
                    NullChecks.checkParameterNotNull("$storeData", storeData);
                    NullChecks.checkParameterNotNull("this$0", fragment);
                    AppDialogs.showStoreAlert(latitude, longitude, fragment.getActivity());
                    return;
                }
            default:
                {
                    androidx.fragment.app.Fragment fragment = (StoreDetailFragment2) host;
                    int initialTab = StoreDetailFragment2.INITIAL_TAB;
                    AppDialogs.showStoreAlert(latitude, longitude, fragment.getActivity());
                    return;
                }
        }
    }

    public final int mode;
    public final StoreData storeData;
    public final float latitude;
    public final float longitude;
    public final HiltFragmentBase host;

    /**
     * Parameter order is storeData, latitude, longitude, host.
     */
    public StoreLocationClickListener(StoreData storeData, float latitude, float longitude, StoreDetailFragment host) {
        this.mode = 0;
        this.storeData = storeData;
        this.latitude = latitude;
        this.longitude = longitude;
        this.host = host;
    }

    /**
     * Parameter order differs from the other constructor: the fragment comes first.
     */
    public StoreLocationClickListener(final StoreDetailFragment2 fragment, final StoreData store, final float lat, final float lng) {
        this.mode = 1;
        this.host = fragment;
        this.storeData = store;
        this.latitude = lat;
        this.longitude = lng;
    }

}
