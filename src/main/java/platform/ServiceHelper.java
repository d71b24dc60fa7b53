package platform;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

/**
 * Starts the SDK's services the way the platform version needs (a foreground service from API 26).
 */
public final class ServiceHelper {
    private ServiceHelper() {
    }

    public static void startForegroundService(Context context, Intent intent) {
        ContextCompat.startForegroundService(context, intent);
    }
}
