package remote;

import client.ParcelRequest;

/**
 * A call made on a bound remote service: sendParcel writes the request to the service that
 * request holds, and the answer later completes completion (a TaskCompletionSource).
 */
public interface Callback {
    void sendParcel(ParcelRequest request, Object completion) throws android.os.RemoteException;
}
