package app.core3;

import android.os.Parcel;
import android.os.Parcelable;

public final class KeyValueParcel extends wa.a_2 {

    public String key;

    public String value;

    public KeyValueParcel() {
    }


    /**
     * Fields start at number 2, so no field 1 is written. Both writes sit between R and U.
     */
    public void writeToParcel(Parcel out, int flags) {
        int parcelableStart = uk.a_2.R(out, 20293);

        uk.a_2.L(out, 2, this.key);
        uk.a_2.L(out, 3, this.value);

        uk.a_2.U(out, parcelableStart);
    }

    public static final Parcelable.Creator<KeyValueParcel> CREATOR = new ob.a_2(1);

}
