/*
 * Bundles a primary parcelable, a title, a subtitle, three typed arrays and a string array, and
 * writes them as one SafeParcelable object with field ids 2 through 8. The flags argument is
 * passed on to the nested parcelable and typed-array writes, so children are written with the same
 * flags. CREATOR is a ParcelCreator built with 25.
 */
package app.core3;

import android.os.Parcel;
import android.os.Parcelable;
import safeparcel.ParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ParcelHolder extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelHolder> CREATOR = new ParcelCreator(25);

    public PrimaryParcel primary;
    public String title;
    public String subtitle;
    public ItemParcel[] items;
    public ParcelableRecord[] entries;
    public String[] tags;
    public ExtraParcel[] extras;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeParcelable(parcel, 2, this.primary, flags);
        ParcelWriter.writeString(parcel, 3, this.title);
        ParcelWriter.writeString(parcel, 4, this.subtitle);
        ParcelWriter.writeTypedArray(parcel, 5, this.items, flags);
        ParcelWriter.writeTypedArray(parcel, 6, this.entries, flags);
        ParcelWriter.writeStringArray(parcel, 7, this.tags);
        ParcelWriter.writeTypedArray(parcel, 8, this.extras, flags);
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
