package spatial;

/**
 * Told when the platform spatializer becomes enabled/disabled or available/unavailable, so the
 * audio track choice that depends on it can be made again.
 */
public interface SpatializerListener {
    void onSpatializerStateChanged();
}
