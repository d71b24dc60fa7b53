package app.location

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

/** Keeps the tracker's last location up to date with each fix the fused provider delivers. */
class LocationUpdateCallback(private val tracker: LocationTracker) : LocationCallback() {
    override fun onLocationResult(result: LocationResult) {
        result.lastLocation?.let { tracker.lastLocation = it }
    }
}
