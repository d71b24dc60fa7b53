package spatial;

import android.media.Spatializer;

/**
 * The platform listener registered on a {@link Spatializer}: both of its state changes are handed
 * on to the listener as one "state changed".
 */
public final class SpatializerListenerImpl implements Spatializer.OnSpatializerStateChangedListener {
    public final SpatializerListener listener;

    public SpatializerListenerImpl(SpatializerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSpatializerEnabledChanged(Spatializer spatializer, boolean enabled) {
        listener.onSpatializerStateChanged();
    }

    @Override
    public void onSpatializerAvailableChanged(Spatializer spatializer, boolean available) {
        listener.onSpatializerStateChanged();
    }
}
