package com.google.android.gms.internal.measurement;

import android.os.RemoteException;
import android.util.Log;

/**
 * Not a Google class under this name in the served jar: a queued listener call of the measurement
 * client i_2. kind 1 registers the wrapper with the service, kind 2 unregisters it.
 */
public final class k_2 implements Runnable {
    public final i_2 client;
    public final h_2 wrapper;
    public final int kind;

    public k_2(i_2 client, h_2 wrapper, int kind) {
        this.client = client;
        this.wrapper = wrapper;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            if (kind == 1) {
                client.f.registerOnMeasurementEventListener(wrapper);
            } else {
                client.f.unregisterOnMeasurementEventListener(wrapper);
            }
        } catch (RemoteException e) {
            Log.w("FA", "Failed to change event listener registration", e);
        }
    }
}
