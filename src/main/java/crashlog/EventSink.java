package crashlog;

import android.os.Bundle;

/**
 * Receives crash-reporting events as parameter bundles and forwards them to analytics.
 */
public interface EventSink {
    void logEvent(Bundle bundle);
}
