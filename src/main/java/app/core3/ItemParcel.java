package app.core3;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import safeparcel.ParcelWriter;

/**
 * One phone number of a contact read from a barcode, with its type (0 unknown, 1 work, 2 home,
 * 3 fax, 4 mobile). Ids 2 and 3.
 */
public final class ItemParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ItemParcel> CREATOR = new ParcelCreator(31);
    public int type;
    public String number;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(type);
        ParcelWriter.writeString(parcel, 3, number);
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
