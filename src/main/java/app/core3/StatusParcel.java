/*
 * Parcelable pair of an int code and a String text, written as safe-parcel fields 1 and 2 inside
 * an object header.
 */
package app.core3;

import android.os.Parcel;
import android.os.Parcelable;

public final class StatusParcel extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {

    public final int code;

    public final String text;

    public StatusParcel(int code, String text) {
        this.code = code;
        this.text = text;
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<StatusParcel> CREATOR = new ParcelCreator(18);


    @Override
    public void writeToParcel(Parcel out, int flags) {
        int parcelableStart = safeparcel.ParcelWriter.beginObjectHeader(out, 20293);

        // The int has no dedicated writer call here. A header for field 1 is written first, and
        // the raw value follows directly through Parcel.writeInt.
        safeparcel.ParcelWriter.writeHeader(out, 1, 4);
        out.writeInt(this.code);

        safeparcel.ParcelWriter.writeString(out, 2, this.text);

        safeparcel.ParcelWriter.finishObjectHeader(out, parcelableStart);
    }
}
