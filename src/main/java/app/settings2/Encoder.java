package app.settings2;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.BatteryManager;

import java.util.Locale;

import logging.Logger2;

/**
 * Facts about the device and the app that the SDK puts into its reports and checks its targeting
 * against.
 */
public final class Encoder {
    private Encoder() {
    }

    /** The device's current locale, e.g. "en_US". */
    public static String getLocale() {
        return Locale.getDefault().toString();
    }

    /** The battery charge in percent, -1 when unknown. */
    public static int getBatteryLevel(Context context) {
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return -1;
        }
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        return level < 0 || scale <= 0 ? -1 : Math.round(level * 100f / scale);
    }

    /** "Charging" while plugged in (also when full), "Unplugged" otherwise. */
    public static String getBatteryState(Context context) {
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int status = battery == null ? -1 : battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
                ? "Charging" : "Unplugged";
    }

    /** The app's package info; an empty one when the package manager can't give it. */
    public static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Logger2.error("IBG-Core", "failed to get package info", e);
            PackageInfo empty = new PackageInfo();
            empty.versionName = "";
            return empty;
        }
    }

    /** The app's version code. */
    public static int getVersionCode(Context context) {
        return (int) getPackageInfo(context).getLongVersionCode();
    }

    /** The app's package name. */
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /** The app's version as reports show it: "name (code)", e.g. "2.3.1 (231)". */
    public static String getAppVersion(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info.versionName + " (" + info.getLongVersionCode() + ")";
    }
}
