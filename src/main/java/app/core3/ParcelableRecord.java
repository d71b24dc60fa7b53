/*
 * Parcelable record of one count and three strings, written in the SafeParcel layout. countField
 * is field 2, and labelField, tagField and valueField are fields 3 to 5, all inside one object
 * header.
 */
package app.core3;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import safeparcel.ParcelWriter;

public final class ParcelableRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableRecord> CREATOR = new ParcelCreator(27);
    public int countField;
    public String labelField;
    public String tagField;
    public String valueField;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        // The int needs an explicit header with its 4-byte size. The string fields pass their
        // field id straight to ParcelWriter.writeString instead.
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(countField);
        ParcelWriter.writeString(parcel, 3, labelField);
        ParcelWriter.writeString(parcel, 4, tagField);
        ParcelWriter.writeString(parcel, 5, valueField);
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
