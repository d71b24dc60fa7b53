package app.core3;

import android.os.Parcel;
import android.os.Parcelable;

public final class StatusParcel extends wa.a_2 {

    public final int code;

    public final String text;

    public StatusParcel(int code, String text) {
        this.code = code;
        this.text = text;
    }

    public static final Parcelable.Creator<StatusParcel> CREATOR = new ob.a_2(18);


    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The position from R is handed to U at the end, so every field write must sit between
        // those two calls.
        int parcelableStart = uk.a_2.R(out, 20293);

        uk.a_2.V(out, 1, 4);
        out.writeInt(this.code);

        uk.a_2.L(out, 2, this.text);

        uk.a_2.U(out, parcelableStart);
    }
}
