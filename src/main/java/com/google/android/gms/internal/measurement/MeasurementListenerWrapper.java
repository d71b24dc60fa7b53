package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import analytics.MeasurementEventListener;

/**
 * Not a Google class: the measurement client's event-listener wrapper, which the app's files
 * call. The service calls onEvent; it hands the event on to the
 * app's listener.
 */
public final class MeasurementListenerWrapper {
    public final MeasurementEventListener listener;

    public MeasurementListenerWrapper(MeasurementEventListener listener) {
        this.listener = listener;
    }

    public void onEvent(String origin, String name, Bundle params, long timestampMillis) {
        listener.onEvent(origin, name, params, timestampMillis);
    }
}
