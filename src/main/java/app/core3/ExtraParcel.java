package app.core3;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import safeparcel.ParcelWriter;

/**
 * One postal address of a contact read from a barcode: its type (0 unknown, 1 work, 2 home) and
 * its lines. Ids 2 and 3.
 */
public final class ExtraParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ExtraParcel> CREATOR = new ParcelCreator(32);
    public int type;
    public String[] addressLines;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(type);
        ParcelWriter.writeStringArray(parcel, 3, addressLines);
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
