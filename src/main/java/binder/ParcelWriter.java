package binder;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes the arguments of a remote call into its request parcel, in the form the remote side
 * reads them back: a binder as a strong binder (null for none), a parcelable behind a presence
 * flag.
 */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    /** Writes the interface's binder, or a null binder when there is no interface. */
    public static void writeBinder(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }

    /** Writes 0 for a null value, else 1 followed by the value's own fields. */
    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        value.writeToParcel(parcel, 0);
    }
}
