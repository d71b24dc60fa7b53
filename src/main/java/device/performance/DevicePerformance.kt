/*
 * Decides the device performance class, persists it and turns it into a trimming fraction written
 * to SdkSettings. applyPerformanceClass clears everything when ProtoBuilder has no instance or the
 * DEVICE_PERFORMANCE_CLASS pref is off. Otherwise it reapplies any stored class, then replaces it
 * with a match from the stored low, average or high device-hash sets, or else with a fresh
 * DeviceClassifier measurement, and finally calls applyTrimming. The class and the fractions live
 * in preferences through FeatureFlags.preference delegates, and within this object only
 * setStoredClass writes the class.
 */
package device.performance

import android.app.ActivityManager
import app.store.SdkSettings
import app.store.SettingsManager
import app.store.TaskHolder
import app.settings2.InstabugSdk as ProtoBuilder
import org.json.JSONArray
import logging.Logger2
import app.settings2.AppContextHolder as SdkContext
import un.FeatureFlags
import java.util.LinkedHashSet

object DevicePerformance {
    /**
     * -1 means no class is stored; 0, 1 and 2 are LOW, AVERAGE and HIGH.
     */
    var storedDevicePerformanceClass by FeatureFlags.preference("ibg_device_performance_class_value", -1)
    /**
     * The default of 1.0 keeps everything until a smaller fraction is stored.
     */
    var lowDevicesTrimmingPercentage by FeatureFlags.preference("ibg_low_trimming_percentage", 1.0f)
    var averageDevicesTrimmingPercentage by FeatureFlags.preference("ibg_average_trimming_percentage", 1.0f)

    /**
     * Builds an insertion-ordered set from a JSON array; duplicates collapse, and a non-integer
     * element makes getInt throw JSONException.
     */
    fun JSONArray.parseIntSet(): LinkedHashSet<Int> {
        val set = LinkedHashSet<Int>()
        for (i in 0 until length()) {
            set.add(getInt(i))
        }
        return set
    }

    fun loadDeviceSet(key: String): Set<Int> {
        // A local delegated property reads the preference under key and falls back to an empty
        // set.
        val presidedDevices: Set<Int> by FeatureFlags.preference(key, emptySet<Int>())
        return presidedDevices
    }

    fun saveDeviceSet(key: String, set: Set<Int>) {
        var presidedDevices: Set<Int> by FeatureFlags.preference(key, emptySet<Int>())
        // Assigning through the delegate stores set under key.
        presidedDevices = set
    }

    fun applyPerformanceClass() {
        if (ProtoBuilder.getInstance() == null || !TaskHolder.getInstance().getBooleanPref("DEVICE_PERFORMANCE_CLASS", false)) {
            clearStoredValues()
            return
        }
        // The stored class is applied first and then overwritten below, either by a device-list
        // match or by a new measurement.
        if (storedDevicePerformanceClass > -1) {
            setStoredClass(storedDevicePerformanceClass)
        }
        if (!overrideFromDeviceList()) {
            // Without an application context nothing is measured, and the class from the previous
            // step stays.
            SdkContext.getApplicationContext()?.let { context ->
                setStoredClass(DeviceClassifier(context).measurePerformanceClass())
            }
        }
        applyTrimming(lowDevicesTrimmingPercentage, averageDevicesTrimmingPercentage, storedDevicePerformanceClass)
    }

    // Device classes: 0 = LOW, 1 = AVERAGE, 2 = HIGH
    fun applyTrimming(lowPercentage: Float, averagePercentage: Float, deviceClass: Int) {
        // HIGH or any other value maps to 1.0; for example, class 0 with lowPercentage 0.25 writes
        // 0.25 and logs 25%.
        val widthPercentage = when (deviceClass) {
            0 -> lowPercentage
            1 -> averagePercentage
            else -> 1.0f
        }
        SdkSettings.getInstance().fontScale = widthPercentage
        // The label comes from storedDevicePerformanceClass rather than deviceClass;
        // applyPerformanceClass passes the same value for both.
        Logger2.logInfo("IBG-Core", "Device has been classified as ${
            when (storedDevicePerformanceClass) {
                0 -> "LOW"
                1 -> "AVERAGE"
                2 -> "HIGH"
                else -> "UNDEFINED"
            }
        }, ${(widthPercentage * 100).toInt()}% of logs are being saved.")
    }

    fun clearStoredValues() {
        // Going through setStoredClass also resets SdkSettings.sessionCount to -1.
        setStoredClass(-1)
        TaskHolder.getInstance()?.removePref("ibg_device_performance_class_value")
        TaskHolder.getInstance()?.removePref("ibg_low_devices_performance_class")
        TaskHolder.getInstance()?.removePref("ibg_average_devices_performance_class")
        TaskHolder.getInstance()?.removePref("ibg_high_devices_performance_class")
        TaskHolder.getInstance()?.removePref("ibg_low_trimming_percentage")
        TaskHolder.getInstance()?.removePref("ibg_average_trimming_percentage")
        SdkSettings.getInstance().fontScale = 1.0f
        TaskHolder.getInstance()?.removePercentage("DEVICE_PERFORMANCE_CLASS")
    }

    fun setStoredClass(i: Int) {
        // Throws NullPointerException when SettingsManager has no instance, before anything is
        // written.
        SettingsManager.getInstance()!!
        // The class number is mirrored into SdkSettings.sessionCount as well as the preference.
        SdkSettings.getInstance().sessionCount = i
        storedDevicePerformanceClass = i
    }

    fun overrideFromDeviceList(): Boolean {
        val context = SdkContext.getApplicationContext()
        // With no context the result is -1, so nothing is overridden.
        val deviceClass = if (context != null) {
            context.getSystemService("activity") as ActivityManager
            // The sets are checked low, then average, then high, and the first match wins, so a
            // device in both the low and high sets is classed LOW.
            when {
                DeviceClassifier.matchesDeviceSet(loadDeviceSet("ibg_low_devices_performance_class")) -> 0
                DeviceClassifier.matchesDeviceSet(loadDeviceSet("ibg_average_devices_performance_class")) -> 1
                DeviceClassifier.matchesDeviceSet(loadDeviceSet("ibg_high_devices_performance_class")) -> 2
                else -> -1
            }
        } else -1
        if (deviceClass > -1) {
            setStoredClass(deviceClass)
            Logger2.logDebug("IBG-Core", "Device class value has been overridden, Device class: ${
                when (deviceClass) {
                    0 -> "LOW"
                    1 -> "AVERAGE"
                    2 -> "HIGH"
                    else -> "UNDEFINED"
                }
            }")
            return true
        }
        return false
    }
}
