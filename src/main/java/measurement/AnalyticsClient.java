package measurement;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

/**
 * Logs analytics events for its host through the measurement SDK, each with its origin ("auto"
 * for events the SDK raises itself), its name and its parameters.
 */
public final class AnalyticsClient {
    public final AnalyticsHost host;

    public AnalyticsClient(AnalyticsHost host) {
        this.host = host;
    }

    public void logEventInternal(String origin, String name, Bundle params) {
        AppMeasurementSdk.getInstance(host.context).logEvent(origin, name, params);
    }
}
