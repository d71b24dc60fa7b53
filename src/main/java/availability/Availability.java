// Stands for com.google.android.gms.common.GoogleApiAvailabilityLight (its constructor is not reachable, so each member hands on to its instance).
package availability;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailabilityLight;

/**
 * Checks whether Google Play services is installed and recent enough.
 */
public class Availability {
    public final GoogleApiAvailabilityLight delegate;

    public Availability(GoogleApiAvailabilityLight delegate) {
        this.delegate = delegate;
    }

    /**
     * The ConnectionResult code for Play services at minVersion or later: SUCCESS (0) when usable,
     * SERVICE_MISSING, SERVICE_VERSION_UPDATE_REQUIRED and so on otherwise.
     */
    public int checkAvailability(int minVersion, Context context) {
        return delegate.isGooglePlayServicesAvailable(context, minVersion);
    }
}
