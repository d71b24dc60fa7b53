/*
 * Runs user-property lookups in one of two kinds. Kind 0, built from a ServiceHelper, builds
 * AppInfo on the worker thread and queues a UserPropertiesRequest carrying the caller's
 * AtomicReference. Kind 1, built from a ServiceClient, calls the connected service and sends the
 * answer as a Bundle. The flag is passed unchanged to the request or the service call.
 */
package app.measurement;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.lb_2;

import java.util.concurrent.atomic.AtomicReference;

public final class UserPropertiesTask implements Runnable {
    public final int kind;
    public final ScopedComponent owner;
    public final String first;
    public final String second;
    public final boolean flag;
    public final Object param;
    public final Object target;

    /**
     * Kind 0: first is null, and target is a String copied into the request after second.
     */
    public UserPropertiesTask(ServiceHelper owner, AtomicReference param, String second, String target, boolean flag) {
        kind = 0;
        this.owner = owner;
        this.param = param;
        first = null;
        this.second = second;
        this.target = target;
        this.flag = flag;
    }

    public UserPropertiesTask(ServiceClient owner, String first, String second, boolean flag, AppInfo param, lb_2 target) {
        kind = 1;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.param = param;
        this.target = target;
    }

    @Override
    public final void run() {
        switch(kind) {
            case 0: {
                ServiceClient client = ((AppRoot)((ServiceHelper)owner).root).getServiceClient();
                AtomicReference reference = (AtomicReference)param;
                client.checkOnWorkerThread();
                // Both checks run before the AppInfo and request are built.
                client.checkReady();
                AppInfo appInfo = client.createAppInfo(false);
                client.enqueue(new UserPropertiesRequest(client, reference, second, ((String)target), flag, appInfo));
                return;
            }
            // Every kind other than 0 lands here, and only the kind 1 constructor creates one.
            default: {
                String key = first;
                // The finally block sends this empty Bundle if the service is missing (the early
                // return still runs finally) or the remote call throws.
                Bundle bundle = new Bundle();
                try {
                    DiscountFragment service = ((ServiceClient)owner).service;
                    if(service == null) {
                        ((ServiceClient)owner).logger().errors.logArgs(key, second, "Failed to get user properties; not connected to service");
                        return;
                    }
                    // The bundle is replaced and onServiceCalled runs only when getUserProperties
                    // returns normally.
                    bundle = Conversions.toBundle(service.getUserProperties(key, second, flag, ((AppInfo)param)));
                    ((ServiceClient)owner).onServiceCalled();
                }
                catch(RemoteException remoteException) {
                    ((ServiceClient)owner).logger().errors.logArgs(key, remoteException, "Failed to get user properties; remote exception");
                }
                finally {
                    ((ServiceClient)owner).results().sendBundle(((lb_2)target), bundle);
                }
                return;
            }
        }
    }
}
