package mapsparcel;

import android.os.IInterface;

/**
 * The maps service's delegate for one marker (IMarkerDelegate).
 */
public interface MarkerDelegate extends IInterface {
}
