/*
 * Parcelable pair of double coordinates written in the SafeParcel layout. It writes an object
 * header, then xField as field 2 and yField as field 3, and finally closes the header.
 */
package app.core3;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import safeparcel.ParcelWriter;

public final class ParcelableCoordinates extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableCoordinates> CREATOR = new ParcelCreator(28);

    public double xField;
    public double yField;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Each double is preceded by a header that gives its field id and a size of 8 bytes.
        ParcelWriter.writeHeader(parcel, 2, 8);
        parcel.writeDouble(xField);
        ParcelWriter.writeHeader(parcel, 3, 8);
        parcel.writeDouble(yField);
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
