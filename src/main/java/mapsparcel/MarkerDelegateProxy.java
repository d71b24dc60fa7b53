package mapsparcel;

import android.os.IBinder;

import binder.BinderProxyBase;

/**
 * A marker delegate living in another process, called through its binder.
 */
public final class MarkerDelegateProxy extends BinderProxyBase implements MarkerDelegate {
    public MarkerDelegateProxy(IBinder remote, String descriptor, int type) {
        super(remote, descriptor, type);
    }
}
