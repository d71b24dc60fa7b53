package app.core3;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import safeparcel.ParcelWriter;

/**
 * A date and time of a calendar event read from a barcode: the parts as numbers, whether the time
 * is UTC, and the value as it stood in the barcode. Ids 2 to 9, in declaration order.
 */
public final class ParcelablePart extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelablePart> CREATOR = new ParcelCreator(29);
    public int year;
    public int month;
    public int day;
    public int hours;
    public int minutes;
    public int seconds;
    public boolean isUtc;
    public String rawValue;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(year);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(month);
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(day);
        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeInt(hours);
        ParcelWriter.writeHeader(parcel, 6, 4);
        parcel.writeInt(minutes);
        ParcelWriter.writeHeader(parcel, 7, 4);
        parcel.writeInt(seconds);
        // A boolean takes a whole int on the wire.
        ParcelWriter.writeHeader(parcel, 8, 4);
        parcel.writeInt(isUtc ? 1 : 0);
        ParcelWriter.writeString(parcel, 9, rawValue);
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
