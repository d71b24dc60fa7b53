/*
 * Reports whether any service listed by the activity manager is running in the foreground.
 */
package app.core3;

import android.app.ActivityManager;
import android.content.Context;

import app.reactive.NullChecks;

import java.util.Iterator;
import java.util.List;

@SuppressWarnings("deprecation")
public abstract class ServiceForegroundChecker {

    public static final boolean hasForegroundService(Context context) {
        NullChecks.checkParameterNotNull("context", context);
        Object systemService = context.getSystemService("activity");
        // A missing system service, or one that is not an ActivityManager, leads to false rather
        // than an exception.
        ActivityManager activityManager = systemService instanceof ActivityManager ? (ActivityManager) systemService : null;
        // Integer.MAX_VALUE asks for as many entries as the platform returns; recent Android
        // versions limit this deprecated call to the caller's own services.
        List<ActivityManager.RunningServiceInfo> runningServices = activityManager != null ? activityManager.getRunningServices(Integer.MAX_VALUE) : null;
        if (runningServices != null && !runningServices.isEmpty()) {
            Iterator<ActivityManager.RunningServiceInfo> iterator = runningServices.iterator();

            ActivityManager.RunningServiceInfo serviceInfo;
            // Returns true at the first foreground entry and false once the iterator runs out.
            do {
                if (!iterator.hasNext()) {
                    return false;
                }

                serviceInfo = iterator.next();
            } while (!serviceInfo.foreground);

            return true;
        } else {
            return false;
        }
    }
}
