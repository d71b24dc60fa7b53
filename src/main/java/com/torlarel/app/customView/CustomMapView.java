package com.torlarel.app.customView;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.gms.maps.MapView;

/**
 * The map of the modal's store list (layout item_modal_map_list, bound by ListItemBinding). The
 * hosting screen drives its lifecycle itself (onCreate, onResume, getMapAsync).
 */
public class CustomMapView extends MapView {

    public CustomMapView(Context context) {
        super(context);
    }

    public CustomMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
