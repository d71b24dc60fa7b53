/*
 * Holds a count and an enabled flag as a SafeParcelable value, with equality and hashing defined
 * over both fields. writeToParcel opens an object header, writes field 2 as the count and field 3
 * as the flag encoded as 1 or 0, each declared with a 4-byte size, and then closes the header it
 * opened.
 */
package app.core3;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import safeparcel.ParcelWriter;
import com.google.android.gms.common.internal.Objects;

public final class ReportSettingsParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ReportSettingsParcel> CREATOR = new ParcelCreator(4);
    public int count;
    public boolean enabled;

    @Override
    public final boolean equals(Object other) {
        if(other == this) {
            return true;
        } else if(!(other instanceof ReportSettingsParcel)) {
            return false;
        } else {
            ReportSettingsParcel parcel = (ReportSettingsParcel)other;
            // Two parcels are equal only when both the count and the flag match.
            return this.count == parcel.count && Objects.equal(Boolean.valueOf(this.enabled), Boolean.valueOf(parcel.enabled));
        }
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares, so equal parcels hash alike.
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.count), Boolean.valueOf(this.enabled)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned position must be passed to finishObjectHeader once all fields are written.
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        int count = this.count;
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(count);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.enabled?1:0);
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
