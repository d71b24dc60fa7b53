/*
 * Carries a remote call's argument bundle across a binder: writeToParcel writes the bundle into
 * the parcel, and CREATOR reads it back into a new holder, so one round trip gives a bundle with
 * the same entries.
 */
package binder;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The arguments of a remote call, written into its request parcel as a bundle.
 */
public final class ParcelValue implements Parcelable {
    public final Bundle arguments;

    public ParcelValue(Bundle arguments) {
        this.arguments = arguments;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(arguments);
    }

    public static final Creator<ParcelValue> CREATOR = new Creator<ParcelValue>() {
        @Override
        public ParcelValue createFromParcel(Parcel source) {
            // Reading with this class's loader lets the bundle rebuild parcelable values of app
            // classes when its entries are later read.
            return new ParcelValue(source.readBundle(ParcelValue.class.getClassLoader()));
        }

        @Override
        public ParcelValue[] newArray(int size) {
            return new ParcelValue[size];
        }
    };
}
