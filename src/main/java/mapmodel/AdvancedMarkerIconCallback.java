package mapmodel;

import mapsparcel.MarkerDelegate;

/**
 * A marker added as an advanced marker (marker type 1).
 */
public final class AdvancedMarkerIconCallback extends MarkerIconCallback {
    public AdvancedMarkerIconCallback(MarkerDelegate delegate) {
        super(delegate);
    }
}
