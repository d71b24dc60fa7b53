/*
 * Inflates the sheet layout, then fills it in onViewCreated from the store field: the name is
 * always set, while the address and phone rows depend on the store's location data.
 */
package com.torlarel.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.good2go.app.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.torlarel.app.model.LocationData;
import com.torlarel.app.model.StoreData;

/**
 * Bottom sheet with one store's name, address and phone, opened from a store list through
 * NavigationCallbacks.showStoreDetails. The caller sets store before showing the sheet; a sheet
 * recreated without it shows nothing and closes.
 */
public final class StoreDetailsFragment extends BottomSheetDialogFragment {
    public StoreData store;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_store_details, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (store == null) {
            // The state-loss variant lets the sheet close even when the fragment state has already
            // been saved.
            dismissAllowingStateLoss();
            return;
        }
        ((TextView) view.findViewById(R.id.store_details_name)).setText(store.getName());
        TextView address = view.findViewById(R.id.store_details_address);
        TextView phone = view.findViewById(R.id.store_details_phone);
        LocationData location = store.getLocationData();
        // With no location data, both the address row and the phone row are hidden, so only the
        // name shows.
        if (location == null) {
            address.setVisibility(View.GONE);
            phone.setVisibility(View.GONE);
            return;
        }
        // Street, city, state and zip are joined as in "12 Main St Springfield, IL 62701"; a null
        // field prints as "null".
        address.setText(String.format("%s %s, %s %s", location.getAddress(), location.getCity(),
                location.getState(), location.getZip()));
        // The display phone wins whenever it is non-null; an empty display phone is not replaced
        // by the raw phone, so the row is hidden.
        String displayPhone = location.getDisplay_phone() != null ? location.getDisplay_phone() : location.getPhone();
        if (displayPhone == null || displayPhone.isEmpty()) {
            phone.setVisibility(View.GONE);
        } else {
            phone.setText(displayPhone);
        }
    }
}
