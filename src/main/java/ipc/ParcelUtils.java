package ipc;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes the parts of a remote call's request parcel the way the remote side reads them.
 */
public final class ParcelUtils {
    private ParcelUtils() {
    }

    /** The callback's binder, or a null binder. */
    public static void writeCallback(Parcel parcel, IInterface callback) {
        parcel.writeStrongBinder(callback == null ? null : callback.asBinder());
    }

    /** 0 for null; otherwise 1 and then the value. */
    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }
}
