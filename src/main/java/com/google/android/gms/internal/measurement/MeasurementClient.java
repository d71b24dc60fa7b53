package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.ArrayDeque;

/**
 * Not a Google class: the app's measurement client, which the app's files call. listeners holds the registered (listener, wrapper) pairs; service is the bound measurement
 * service, null until bound; runWhenBound queues a call that runs once the service is bound, in order.
 */
public final class MeasurementClient {
    public final ArrayList listeners = new ArrayList();
    public volatile Service service;
    private final ArrayDeque<Runnable> pending = new ArrayDeque<>();
    private boolean draining;

    /** Runs call now when the service is bound, else once it is. */
    public void runWhenBound(Runnable call) {
        synchronized (pending) {
            if (service == null || draining) {
                pending.add(call);
                return;
            }
        }
        call.run();
    }

    /** The service is bound: queued calls run now. */
    public void bind(Service service) {
        Runnable call;
        synchronized (pending) {
            this.service = service;
            draining = true;
        }
        while (true) {
            synchronized (pending) {
                call = pending.poll();
                if (call == null) {
                    draining = false;
                }
            }
            if (call == null) {
                return;
            }
            call.run();
        }
    }

    /** The measurement service's calls that the client makes. */
    public interface Service {
        void registerOnMeasurementEventListener(MeasurementListenerWrapper listener) throws android.os.RemoteException;

        void unregisterOnMeasurementEventListener(MeasurementListenerWrapper listener) throws android.os.RemoteException;
    }
}
