package mapsparcel;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes binder call arguments the way the maps service reads them: an interface as its binder
 * (null stays null), a parcelable as a presence flag followed by its fields.
 */
public final class ParcelCodec {
    /** Read by callers to make sure the codec class is loaded before they write. */
    public static final int LOADED = 1;

    private ParcelCodec() {
    }

    public static void writeStrongInterface(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        value.writeToParcel(parcel, 0);
    }
}
