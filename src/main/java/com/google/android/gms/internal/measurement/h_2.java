package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import analytics.MeasurementEventListener;

/**
 * Not a Google class under this name in the served jar: the app's files call the measurement
 * client's event-listener wrapper by it. The service calls onEvent; it hands the event on to the
 * app's listener.
 */
public final class h_2 {
    public final MeasurementEventListener listener;

    public h_2(MeasurementEventListener listener) {
        this.listener = listener;
    }

    public void onEvent(String origin, String name, Bundle params, long timestampMillis) {
        listener.onEvent(origin, name, params, timestampMillis);
    }
}
