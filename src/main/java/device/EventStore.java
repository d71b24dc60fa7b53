package device;

import android.content.Context;

/**
 * Device checks used while building report state.
 */
public final class EventStore {
    private EventStore() {
    }

    /** True when the system reports it is running low on memory (see app.events.EventStore). */
    public static boolean isLowMemory(Context context) {
        return app.events.EventStore.isLowMemory(context);
    }
}
