package measurement;

import android.content.Context;

/**
 * The app an analytics client logs for: its context, which reaches the measurement service.
 */
public final class AnalyticsHost {
    public final Context context;

    public AnalyticsHost(Context context) {
        this.context = context;
    }
}
