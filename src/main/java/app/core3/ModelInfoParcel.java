/*
 * Carries fourteen public string fields about an app, its device and a session, and writes them
 * into an Android Parcel in the SafeParcelable layout. writeToParcel opens an object header and
 * writes each string under its own field id, from 2 through 15 in declaration order. It then
 * closes the header with the value that beginObjectHeader returned. CREATOR is a shared
 * ParcelCreator built with 26.
 */
package app.core3;

import android.os.Parcel;
import android.os.Parcelable;
import safeparcel.ParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ModelInfoParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ModelInfoParcel> CREATOR = new ParcelCreator(26);

    public String appId;
    public String appVersion;
    public String packageName;
    public String sdkVersion;
    public String deviceModel;
    public String osVersion;
    public String locale;
    public String region;
    public String timezone;
    public String carrier;
    public String networkType;
    public String buildId;
    public String installId;
    public String sessionId;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Every field write must sit between this call and finishObjectHeader, which needs the
        // header value returned here.
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        // A reader of this layout identifies each value by its field id, not by write position, so
        // changing an id changes the format.
        ParcelWriter.writeString(parcel, 2, this.appId);
        ParcelWriter.writeString(parcel, 3, this.appVersion);
        ParcelWriter.writeString(parcel, 4, this.packageName);
        ParcelWriter.writeString(parcel, 5, this.sdkVersion);
        ParcelWriter.writeString(parcel, 6, this.deviceModel);
        ParcelWriter.writeString(parcel, 7, this.osVersion);
        ParcelWriter.writeString(parcel, 8, this.locale);
        ParcelWriter.writeString(parcel, 9, this.region);
        ParcelWriter.writeString(parcel, 10, this.timezone);
        ParcelWriter.writeString(parcel, 11, this.carrier);
        ParcelWriter.writeString(parcel, 12, this.networkType);
        ParcelWriter.writeString(parcel, 13, this.buildId);
        ParcelWriter.writeString(parcel, 14, this.installId);
        ParcelWriter.writeString(parcel, 15, this.sessionId);
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
