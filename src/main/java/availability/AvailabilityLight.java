// Stands for com.google.android.gms.common.GoogleApiAvailabilityLight.getInstance() (the shared availability checker).
package availability;

import com.google.android.gms.common.GoogleApiAvailabilityLight;

/**
 * The shared Play services availability checker.
 */
public class AvailabilityLight extends Availability {
    public static final AvailabilityLight instance = new AvailabilityLight();

    private AvailabilityLight() {
        super(GoogleApiAvailabilityLight.getInstance());
    }
}
