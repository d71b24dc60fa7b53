/*
 * Click handler that opens the store alert through AppDialogs.showStoreAlert, passing the latitude
 * and longitude fixed at construction and the activity the host fragment is attached to at the
 * moment of the click.
 */
package com.torlarel.app.fragment;

import android.view.View;

import com.torlarel.app.model.StoreData;
import app.ui.AppDialogs;

public final class DirectionsClickListener implements View.OnClickListener {
    public final BusinessContactSheet fragment;
    public final float latitude;
    public final float longitude;

    public DirectionsClickListener(BusinessContactSheet businessContactSheet, float f, float f2) {
        this.fragment = businessContactSheet;
        this.latitude = f;
        this.longitude = f2;
    }

    @Override
    public final void onClick(View view) {
        BusinessContactSheet businessContactSheet = this.fragment;
        StoreData studio = businessContactSheet.storeData;
        AppDialogs.showStoreAlert(this.latitude, this.longitude, businessContactSheet.getActivity());
    }
}
