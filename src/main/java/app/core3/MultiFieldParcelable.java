/*
 * Parcelable record of five strings and two ParcelablePart values, written in the SafeParcel
 * layout with field ids 2 to 8. Reading it back goes through the ParcelCreator built with 24.
 */
package app.core3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import safeparcel.ParcelWriter;

public final class MultiFieldParcelable extends AbstractSafeParcelable {

    public static final Parcelable.Creator<MultiFieldParcelable> CREATOR = new ParcelCreator(24);
    public String firstValue;
    public String secondValue;
    public String thirdValue;
    public String fourthValue;
    public String fifthValue;
    public ParcelablePart firstParcelable;
    public ParcelablePart secondParcelable;

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // beginObjectHeader returns a position that finishObjectHeader needs, so every field write
        // must sit between the two calls.
        int header = ParcelWriter.beginObjectHeader(out, 20293);
        ParcelWriter.writeString(out, 2, this.firstValue);
        ParcelWriter.writeString(out, 3, this.secondValue);
        ParcelWriter.writeString(out, 4, this.thirdValue);
        ParcelWriter.writeString(out, 5, this.fourthValue);
        ParcelWriter.writeString(out, 6, this.fifthValue);
        ParcelWriter.writeParcelable(out, 7, this.firstParcelable, flags);
        ParcelWriter.writeParcelable(out, 8, this.secondParcelable, flags);
        ParcelWriter.finishObjectHeader(out, header);
    }
}
