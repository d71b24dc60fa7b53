package memory;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Memory checks made before memory-hungry work such as taking a screenshot.
 */
public final class MemoryUtils {
    private MemoryUtils() {
    }

    /** Whether the system reports that it is low on memory; false when it cannot tell. */
    public static boolean isLowMemory(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(info);
        return info.lowMemory;
    }
}
