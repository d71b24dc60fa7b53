package mapscallback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * The binder side of a map callback (the maps service's IOnMapReadyCallback): the service calls
 * back into the app's callback through it. A stub is its own interface, so a service in this
 * process uses it directly.
 */
public final class MapCallbackStub extends Binder implements IInterface {
    public final MapCallback callback;

    public MapCallbackStub(MapCallback callback) {
        this.callback = callback;
        attachInterface(this, "com.google.android.gms.maps.internal.IOnMapReadyCallback");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
