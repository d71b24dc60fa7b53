package mapmodel;

import mapsparcel.MarkerDelegate;

/**
 * A marker added to the map, backed by the maps service's delegate for it.
 */
public class MarkerIconCallback {
    public final MarkerDelegate delegate;

    public MarkerIconCallback(MarkerDelegate delegate) {
        if (delegate == null) {
            throw new NullPointerException("null reference");
        }
        this.delegate = delegate;
    }
}
