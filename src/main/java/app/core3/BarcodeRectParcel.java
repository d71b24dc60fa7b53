/*
 * Immutable value holding a rectangle's four edges, a width and height, a validity flag and a
 * label, written in the safe-parcel layout of AbstractSafeParcelable. Fields go out with ids 1
 * through 8 inside one object header, whose size is filled in once every field is written.
 */
package app.core3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import safeparcel.ParcelWriter;

public final class BarcodeRectParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<BarcodeRectParcel> CREATOR;
    public final boolean isValid;
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;
    public final int width;
    public final int height;
    public final String label;

    public BarcodeRectParcel(int left, int top, int right, int bottom, int width, int height, boolean isValid, String label) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.width = width;
        this.height = height;
        this.isValid = isValid;
        this.label = label;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // beginObjectHeader returns the position that finishObjectHeader needs to patch in the
        // total size, so these two calls must bracket every field write.
        int headerPosition = ParcelWriter.beginObjectHeader(dest, 20293);
        // Each int field gets a header with its id and a size of 4 bytes, written just before its
        // value.
        ParcelWriter.writeHeader(dest, 1, 4);
        dest.writeInt(left);
        ParcelWriter.writeHeader(dest, 2, 4);
        dest.writeInt(top);
        ParcelWriter.writeHeader(dest, 3, 4);
        dest.writeInt(right);
        ParcelWriter.writeHeader(dest, 4, 4);
        dest.writeInt(bottom);
        ParcelWriter.writeHeader(dest, 5, 4);
        dest.writeInt(width);
        ParcelWriter.writeHeader(dest, 6, 4);
        dest.writeInt(height);
        ParcelWriter.writeHeader(dest, 7, 4);
        // The boolean is stored as an int, 1 for true and 0 for false.
        dest.writeInt(isValid ? 1 : 0);
        // writeString writes its own header for id 8.
        ParcelWriter.writeString(dest, 8, label);
        ParcelWriter.finishObjectHeader(dest, headerPosition);
    }

    static {
        // CREATOR is a shared ParcelCreator chosen by the selector 11.
        CREATOR = new ParcelCreator(11);
    }
}
