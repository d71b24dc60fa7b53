/*
 * Parcelable holding two strings and an int, written in SafeParcel layout: an object header,
 * strings as fields 1 and 2, and the int as field 3, after which the header is finished. Field
 * numbers must match what the reading side expects.
 */
package app.core3;

import android.os.Parcel;
import android.os.Parcelable;
import safeparcel.ParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class TwoStringParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<TwoStringParcel> CREATOR = new ParcelCreator(22);
    public final int count;
    public final String firstString;
    public final String secondString;

    /**
     * The arguments run first string, count, second string, which differs from the order the
     * fields are written in.
     */
    public TwoStringParcel(String str, int i, String str2) {
        this.firstString = str;
        this.secondString = str2;
        this.count = i;
    }

    @Override  // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int dest) {
        int iBeginHeader = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.firstString);
        ParcelWriter.writeString(parcel, 2, this.secondString);
        // Field 3 needs an explicit header of size 4 because the int follows as a raw writeInt.
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.count);
        ParcelWriter.finishObjectHeader(parcel, iBeginHeader);
    }
}
