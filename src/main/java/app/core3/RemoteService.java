/*
 * Marker interface for a remote service type; it adds no methods to Android's IInterface.
 */
package app.core3;

import android.os.IInterface;

public interface RemoteService extends IInterface {
}
