package com.google.android.gms.internal.measurement;

import android.os.RemoteException;
import android.util.Log;

/**
 * Not a Google class: a queued listener call of the measurement client (MeasurementClient). kind 1 registers the wrapper with the service, kind 2 unregisters it.
 */
public final class ListenerRegistrationTask implements Runnable {
    public final MeasurementClient client;
    public final MeasurementListenerWrapper wrapper;
    public final int kind;

    public ListenerRegistrationTask(MeasurementClient client, MeasurementListenerWrapper wrapper, int kind) {
        this.client = client;
        this.wrapper = wrapper;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            if (kind == 1) {
                client.service.registerOnMeasurementEventListener(wrapper);
            } else {
                client.service.unregisterOnMeasurementEventListener(wrapper);
            }
        } catch (RemoteException e) {
            Log.w("FA", "Failed to change event listener registration", e);
        }
    }
}
