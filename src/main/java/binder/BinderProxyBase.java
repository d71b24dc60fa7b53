package binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of a remote service interface: writes requests into parcels headed by the
 * interface descriptor and sends them to the remote binder.
 */
public class BinderProxyBase implements IInterface {

    public final IBinder remote;

    public final String descriptor;

    /**
     * Which of the service interfaces that share this base the proxy speaks.
     */
    public final int type;

    public BinderProxyBase(IBinder remote, String descriptor, int type) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.type = type;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    /**
     * A request parcel that already holds the interface token.
     */
    public final Parcel obtainParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(this.descriptor);
        return data;
    }

    /**
     * Sends the request and returns the reply, whose remote exception (if any) is already thrown.
     * The request is recycled; the caller recycles the reply.
     */
    public final Parcel transact(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException | RemoteException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    /**
     * Sends the request without waiting for a reply, then recycles it.
     */
    public final void transactOneWay(Parcel data, int code) throws RemoteException {
        try {
            this.remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
