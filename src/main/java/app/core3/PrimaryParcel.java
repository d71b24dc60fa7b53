package app.core3;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import safeparcel.ParcelWriter;

/**
 * The person's name of a contact read from a barcode: the name as formatted, how it is pronounced,
 * and its parts. Ids 2 to 8, in declaration order; null parts are left out.
 */
public final class PrimaryParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PrimaryParcel> CREATOR = new ParcelCreator(30);
    public String formattedName;
    public String pronunciation;
    public String prefix;
    public String first;
    public String middle;
    public String last;
    public String suffix;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, formattedName);
        ParcelWriter.writeString(parcel, 3, pronunciation);
        ParcelWriter.writeString(parcel, 4, prefix);
        ParcelWriter.writeString(parcel, 5, first);
        ParcelWriter.writeString(parcel, 6, middle);
        ParcelWriter.writeString(parcel, 7, last);
        ParcelWriter.writeString(parcel, 8, suffix);
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
