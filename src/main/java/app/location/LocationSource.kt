package app.location

import android.app.Activity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest

/**
 * Where the app gets the device location from: the last known coordinates, starting and stopping
 * updates, and a one-time check that location settings allow a fix.
 */
interface LocationSource {
    /** Checks the location settings; [onProvidered] gets true when a fix can be had. */
    fun requestLocationSettings(
        activity: Activity,
        resultLauncher: ActivityResultLauncher<IntentSenderRequest>,
        onProvidered: (Boolean) -> Unit
    )

    /** Latitude of the last known location, 0.0 before the first fix. */
    fun getLatitude(): Double

    /** Longitude of the last known location, 0.0 before the first fix. */
    fun getLongitude(): Double

    fun startLocationUpdates2()

    fun stopLocationUpdates2()
}
