package measurement;

import android.os.Bundle;

/**
 * Takes analytics events: logEvent(params, name).
 */
public interface EventSink {
    void logEvent(Bundle params, String name);
}
