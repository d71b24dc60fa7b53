package mapsinternal;

import android.os.IBinder;

import binder.BinderProxyBase;

/**
 * The client side of the maps service's map delegate (IGoogleMapDelegate): each map call is a
 * binder transaction with its own code, made through the BinderProxyBase helpers.
 */
public final class MapDelegate extends BinderProxyBase {
    public static final String DESCRIPTOR = "com.google.android.gms.maps.internal.IGoogleMapDelegate";

    public MapDelegate(IBinder remote) {
        super(remote, DESCRIPTOR, 3);
    }
}
