package app.core3;

import android.content.Context;
import android.provider.Settings;

/**
 * The id that identifies this device to the backend: the Settings.Secure ANDROID_ID, the same value
 * that the login, OTP and notification calls send as their device id.
 */
public final class DeviceInfo {

    private DeviceInfo() {
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
