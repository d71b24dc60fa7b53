package app.core3;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Service side of a binder interface: the local object is its own binder.
 */
public class BaseBinder extends Binder implements IInterface {

    @Override
    public IBinder asBinder() {
        return this;
    }
}
