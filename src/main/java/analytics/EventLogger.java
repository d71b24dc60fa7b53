package analytics;

import android.os.Bundle;

/**
 * Logs one analytics event, its name and parameters carried in the bundle.
 */
public interface EventLogger {
    void logEvent(Bundle bundle);
}
