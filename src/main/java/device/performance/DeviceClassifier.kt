/*
 * Classifies the device as low, average or high performance from API level, core count, total RAM,
 * the per-app memory class and CPU maximum frequencies read from sysfs. measurePerformanceClass
 * applies its thresholds in two tiers and stops at the first tier that matches. It logs the chosen
 * class through logDeviceInfo with whatever values it has gathered. The companion also builds a
 * device key from the manufacturer and device names and checks it against a set of hashes, which
 * DevicePerformance uses for per-device overrides.
 */
package device.performance

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import logging.Logger2
import app.core4.CoreUtils
import java.io.RandomAccessFile
import java.util.Locale

internal class DeviceClassifier(val context: Context) {
    val activityManager = context.getSystemService("activity") as ActivityManager

    // Returns 0 (LOW), 1 (AVERAGE) or 2 (HIGH); errors fall back to HIGH
    fun measurePerformanceClass(): Int {
        val numCores = Runtime.getRuntime().availableProcessors()
        var memoryBytes: Long? = null
        var memoryClass: Int? = null
        var fastCoreMHz: Int? = null

        try {
            val sdkInt = Build.VERSION.SDK_INT
            // Megabytes are converted to bytes, but a negative result passes through unchanged and
            // falls under the 2 GiB check below, so unknown memory yields LOW.
            memoryBytes = CoreUtils.getTotalMemoryMb(context).let {
                if (it > -1) it * 1048576 else it
            }

            // 2147483648 is 2 GiB; for example, 4096 MB becomes 4294967296 bytes and passes this
            // tier.
            if (sdkInt < 22 || numCores <= 2 || memoryBytes <= 2147483648L) {
                logDeviceInfo("LOW", numCores, memoryBytes, null, null)
                return 0
            }
            memoryClass = activityManager.memoryClass
            fastCoreMHz = sumCpuMaxFrequency()
            // fastCoreMHz is the sum over all cores, so 8 cores at 1800 MHz give 14400 and are not
            // CPU-limited, while fewer than 8 cores always are.
            val isCpuLimited = numCores < 8 || fastCoreMHz <= 2055

            if (sdkInt < 24 || memoryClass <= 160 || isCpuLimited) {
                logDeviceInfo("AVERAGE", numCores, memoryBytes, memoryClass, fastCoreMHz)
                return 1
            }
        } catch (e: OutOfMemoryError) {
            // A failure skips the remaining checks and falls through to HIGH, which is logged with
            // whatever values were filled in before the failure.
            Logger2.logError("IBG-Core", "OOM error while measuring device performance class", e)
        } catch (e: Exception) {
            Logger2.logError("IBG-Core", "Error while measuring device performance class", e)
        }

        logDeviceInfo("HIGH", numCores, memoryBytes, memoryClass, fastCoreMHz)
        return 2
    }

    companion object {
        fun sumCpuMaxFrequency(): Int {
            var totalFrequencyMHz = 0
            for (core in 0 until Runtime.getRuntime().availableProcessors()) {
                try {
                    // cpuinfo_max_freq is in kHz, so dividing by 1000 gives MHz; for example,
                    // 2400000 adds 2400.
                    val path = String.format(Locale.ENGLISH, "/sys/devices/system/cpu/cpu%d/cpufreq/cpuinfo_max_freq", core)
                    val reader = RandomAccessFile(path, "r")
                    try {
                        val line = reader.readLine()
                        if (line != null) {
                            totalFrequencyMHz += (line.toInt() / 1000)
                        }
                    } finally {
                        reader.close()
                    }
                } catch (e: Throwable) {
                    // A core whose file is missing, unreadable or not an integer is logged and
                    // adds nothing to the sum.
                    Logger2.logDebug("IBG-Core", "Error while getting CPU frequency: $e")
                }
            }
            return totalFrequencyMHz
        }

        fun logDeviceInfo(deviceClassValue: String, coreCount: Int?, memoryClassValue: Long?, memoryClassInMB: Int?, coreFrequencyValue: Int?) {
            // Converts bytes to GiB; a null input stays null.
            val memoryClassGB = memoryClassValue?.let { it.toDouble() / 1073741824 }
            Logger2.logDebug("IBG-Core", "OS-Version: ${Build.VERSION.SDK_INT}, RAM: ${String.format("%.1f", memoryClassGB)}GB, CPU-Count: $coreCount, MaxFreq: $coreFrequencyValue, MemoryClass: $memoryClassInMB, DeviceClass: $deviceClassValue")
        }

        fun matchesDeviceSet(devices: Set<Number>): Boolean {
            val deviceValue = Build.DEVICE
            val manufacturerValue = Build.MANUFACTURER

            // Manufacturer and device are concatenated and upper-cased before hashing; if either
            // is null the key is -1.
            val deviceKey = if (deviceValue == null || manufacturerValue == null) -1
            else (manufacturerValue + deviceValue).uppercase(Locale.ROOT).hashCode()

            // Each entry is narrowed with toInt before the comparison, so a Long entry outside Int
            // range is truncated.
            return devices.any { it.toInt() == deviceKey }
        }
    }
}
