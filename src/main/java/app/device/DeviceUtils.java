package app.device;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Device facts sent with the SDK's requests.
 */
public abstract class DeviceUtils {
    /** "tablet" for a large screen (smallest width 600dp and up), otherwise "phone". */
    public static String getDeviceType(Context context) {
        if (context == null) {
            return null;
        }
        Configuration configuration = context.getResources().getConfiguration();
        return configuration.smallestScreenWidthDp >= 600 ? "tablet" : "phone";
    }
}
