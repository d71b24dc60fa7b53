package device;

import android.os.Build;

/**
 * The device facts sent with the diagnostics.
 */
public abstract class DeviceInfo {
    /** The device's maker and model, for example "Google Pixel 7". */
    public static String getDevice() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }
}
