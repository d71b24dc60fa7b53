package binder;

import android.os.IBinder;

/**
 * The proxy of a remote service whose requests carry its interface descriptor.
 */
public final class ParcelBinder extends BinderProxyBase {
    public ParcelBinder(IBinder remote, String descriptor) {
        super(remote, descriptor, 0);
    }
}
