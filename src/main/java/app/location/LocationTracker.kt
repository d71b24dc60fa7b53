/*
 * Tracks the device position through the Play Services fused provider and exposes the latest fix
 * as latitude and longitude. The constructor builds one fused client, one update callback that
 * receives this tracker, and one high-accuracy request that every start reuses. Callers can first
 * run requestLocationSettings, which either reports readiness through onProvidered or launches a
 * resolution dialog whose outcome returns through their launcher. startLocationUpdates2 and
 * stopLocationUpdates2 set updatingState and register or remove the same callback, so they belong
 * on the main thread. lastLocation is seeded from the provider's cached fix and read by the
 * coordinate getters.
 */
package app.location

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.tasks.OnFailureListener
import java.util.concurrent.TimeUnit

/**
 * MissingPermission is suppressed because the update registration sits behind the explicit
 * fine-location check in startLocationUpdates2.
 */
@SuppressLint("MissingPermission", "VisibleForTests")
class LocationTracker(
    val context: Context
) : LocationSource {
    val locationManager =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    val fusedLocationClient: FusedLocationProviderClient
    val locationRequest: LocationRequest
    /**
     * Kept as one instance so that stopLocationUpdates2 removes exactly the callback that
     * startLocationUpdates2 registered.
     */
    val locationCallback: LocationUpdateCallback
    var lastLocation: Location? = null

    /**
     * Starts false and is true only between a successful start and the next stop.
     */
    val updatingState = MutableLiveData(false)

    init {
        // Create FusedLocationProviderClient
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
        locationCallback = LocationUpdateCallback(this)

        // Create a location request with the desired parameters
        locationRequest = LocationRequest.create().apply {
            // Updates are requested about every 10 000 ms, accepted as often as every 2 000 ms and
            // may be held back for up to 15 000 ms before delivery.
            setInterval(TimeUnit.SECONDS.toMillis(10))
            setFastestInterval(TimeUnit.SECONDS.toMillis(2))
            setMaxWaitTime(TimeUnit.SECONDS.toMillis(15))
            setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        }
    }

    /**
     * One-time check, not for updating
     */
    override fun requestLocationSettings(
        activity: Activity,
        resultLauncher: ActivityResultLauncher<IntentSenderRequest>,
        onProvidered: (Boolean) -> Unit
    ) {
        // An enabled GPS provider calls onProvidered(true) at once, synchronously, and skips the
        // asynchronous Play Services check.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) onProvidered(true)
        else {
            // By using Google Play Services
            val locationSettingsClient = LocationServices.getSettingsClient(activity)
            locationSettingsClient
                .checkLocationSettings(
                    LocationSettingsRequest.Builder()
                        .addLocationRequest(
                            // Create a location request with the desired parameters
                            LocationRequest.create().apply {
                                // The settings check builds its own request with only the priority
                                // set, so the intervals of locationRequest play no part in it.
                                setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                            }
                        )
                        .setAlwaysShow(false)
                        .build()
                )
                .addOnSuccessListener { onProvidered(true) }
                .addOnFailureListener(
                    OnFailureListener { e: Exception ->
                        if (e is ResolvableApiException) {
                            // Location settings are not satisfied, but this can be fixed
                            // by showing the user a dialog.
                            val intentSenderRequest =
                                IntentSenderRequest.Builder(e.resolution.intentSender)
                                    .build()
                            // The outcome of the settings dialog arrives through resultLauncher.
                            // onProvidered is not called here.
                            resultLauncher.launch(intentSenderRequest)
                        } else {
                            // Location settings are not satisfied. However, we have no way
                            // to fix the settings so we won't show the dialog.
                            onProvidered(false)
                        }
                    }
                )
        }
    }

    override fun getLatitude(): Double {
        // Copying the mutable property into a local lets the null check smart-cast. With no fix
        // yet, 0.0 is returned rather than null.
        val lastKnownLocation = lastLocation
        return if (lastKnownLocation != null)
            lastKnownLocation.latitude
        else return 0.0
    }

    override fun getLongitude(): Double {
        val lastKnownLocation = lastLocation
        // Same rule as getLatitude: 0.0 while lastLocation is null.
        return if (lastKnownLocation != null) lastKnownLocation.longitude
        else return 0.0
    }

    /**
     * Side effect: changes updatingState
     */
    override fun startLocationUpdates2() {
        Log.d(TAG, "startLocationUpdates()")
        // Without fine-location permission the method returns silently and leaves updatingState
        // false.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        try {
            // Set before registering so that observers see the change. The catch below puts it
            // back to false.
            updatingState.value = true
            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
        } catch (e: SecurityException) {
            // Если разришение отозваны
            updatingState.value = false
            Log.d(TAG, "Location permission revoked; details: $e")
            // After the state is reset and logged, the exception still reaches the caller.
            throw e
        }

        // The cached fix is fetched only after registration succeeds. It may be null, and any
        // successful result replaces lastLocation.
        fusedLocationClient.lastLocation
            .addOnSuccessListener {
                lastLocation = it
            }
    }

    /**
     * Side effect: changes updatingState
     */
    override fun stopLocationUpdates2() {
        Log.d(TAG, "stopLocationUpdates()")
        // The state is cleared before removal, whether or not updates were running.
        updatingState.value = false
        fusedLocationClient.removeLocationUpdates(locationCallback)
    }

    companion object {
        private const val TAG = "MyLocationManager"
    }
}
