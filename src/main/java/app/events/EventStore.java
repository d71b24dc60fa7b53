package app.events;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import app.dispatch3.EventRecord;
import settings.ExcludedActivity;

/**
 * Static helpers: the stored user rows, and checks on the device and the current screen.
 */
public final class EventStore {
    private EventStore() {
    }

    public static EventRecord find(String uuid) {
        return usercache.EventStore.getUser(uuid);
    }

    public static void save(EventRecord record) {
        usercache.EventStore.saveUser(record);
    }

    /**
     * True when the system reports it is running low on memory.
     */
    public static boolean isLowMemory(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return false;
        }
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo.lowMemory;
    }

    /**
     * True for the SDK's own activities.
     */
    public static boolean isActivityExcluded(Activity activity) {
        return activity instanceof ExcludedActivity;
    }
}
