/*
 * Parcelable pair of strings, key and value, both null until assigned, written as safe-parcel
 * fields 2 and 3 between beginObjectHeader and finishObjectHeader.
 */
package app.core3;

import android.os.Parcel;
import android.os.Parcelable;

public final class KeyValueParcel extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {

    public String key;

    public String value;

    public KeyValueParcel() {
    }


    public void writeToParcel(Parcel out, int flags) {
        int parcelableStart = safeparcel.ParcelWriter.beginObjectHeader(out, 20293);

        safeparcel.ParcelWriter.writeString(out, 2, this.key);
        safeparcel.ParcelWriter.writeString(out, 3, this.value);

        // finishObjectHeader takes the position returned by beginObjectHeader, so the two calls
        // must pair up around the field writes.
        safeparcel.ParcelWriter.finishObjectHeader(out, parcelableStart);
    }

    /**
     * Android reads this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<KeyValueParcel> CREATOR = new ParcelCreator(1);

}
