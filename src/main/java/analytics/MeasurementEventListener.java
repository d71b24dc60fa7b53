package analytics;

import android.os.Bundle;

/** Told of each analytics event that the measurement service logs. */
public interface MeasurementEventListener {
    void onEvent(String origin, String name, Bundle params, long timestampMillis);
}
