package safeparcel;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Header-level steps of the SafeParcelable wire format, which SafeParcelWriter keeps to itself:
 * every field is an int header (field id in the low 16 bits, payload size in the high 16 bits, or
 * 0xFFFF there and the size in a second int) followed by its payload. An object is one such field
 * (id 20293) whose size is filled in when it is finished.
 */
public final class ParcelWriter {

    private ParcelWriter() {
    }

    /**
     * Starts a field whose size is not known yet and returns the position to finish it at.
     */
    public static int beginObjectHeader(Parcel parcel, int id) {
        parcel.writeInt(id | 0xFFFF0000);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /**
     * Writes the header of a field whose payload of the given size follows.
     */
    public static void writeHeader(Parcel parcel, int id, int size) {
        if (size >= 0xFFFF) {
            parcel.writeInt(id | 0xFFFF0000);
            parcel.writeInt(size);
        } else {
            parcel.writeInt(id | size << 16);
        }
    }

    /**
     * Writes a string field; a null string writes nothing.
     */
    public static void writeString(Parcel parcel, int id, String value) {
        if (value == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        parcel.writeString(value);
        finishObjectHeader(parcel, start);
    }

    /**
     * Fills in the size of the field begun at start.
     */
    public static void finishObjectHeader(Parcel parcel, int start) {
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    /**
     * Writes a parcelable field as its own object; a null value writes nothing.
     */
    public static void writeParcelable(Parcel parcel, int id, android.os.Parcelable value, int flags) {
        SafeParcelWriter.writeParcelable(parcel, id, value, flags, false);
    }

    /**
     * Writes an array of parcelables (a null entry as a 0 int); a null array writes nothing.
     */
    public static <T extends android.os.Parcelable> void writeTypedArray(Parcel parcel, int id, T[] values, int flags) {
        SafeParcelWriter.writeTypedArray(parcel, id, values, flags, false);
    }

    /**
     * Writes a string array field; a null array writes nothing.
     */
    public static void writeStringArray(Parcel parcel, int id, String[] values) {
        SafeParcelWriter.writeStringArray(parcel, id, values, false);
    }
}
