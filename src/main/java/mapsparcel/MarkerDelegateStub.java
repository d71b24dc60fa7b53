package mapsparcel;

import android.os.Binder;
import android.os.IBinder;

/**
 * The service side base of a marker delegate: a Binder that is its own interface, so a delegate
 * in this process is used directly instead of through a proxy.
 */
public abstract class MarkerDelegateStub extends Binder implements MarkerDelegate {
    /** Read by callers to make sure the stub class is loaded before they resolve a delegate. */
    public static final int LOADED = 1;

    public MarkerDelegateStub() {
        attachInterface(this, "com.google.android.gms.maps.model.internal.IMarkerDelegate");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
