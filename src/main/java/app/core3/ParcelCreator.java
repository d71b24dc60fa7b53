/*
 * Rebuilds this package's safe-parcel objects from a Parcel, with one creator instance per object
 * type, chosen by the number given at construction. createFromParcel reads the object header to
 * learn where the object ends. It then loops over field headers up to that point, stores each
 * known field id and skips the rest, and checks that reading stopped exactly at the end. newArray
 * gives the array type for the same numbers. The number must match the one the object's CREATOR
 * passes, as ItemParcel (31) and ExtraParcel (32) do.
 */
package app.core3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads back the parcelables of this package from the fields their writeToParcel writes. The type
 * given at construction says which one this creator makes.
 */
public final class ParcelCreator implements Parcelable.Creator {

    /**
     * Picks the branch in both createFromParcel and newArray; a number with no case makes both
     * throw IllegalStateException.
     */
    public final int type;

    public ParcelCreator(int type) {
        this.type = type;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // validateObjectHeader reads the object's header and returns the position where its data
        // ends. Every loop below stops there, so fields of whatever follows in the parcel are
        // never read.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // In every branch, a field id absent from the parcel leaves its value at the Java default
        // (0, false or null). A repeated id keeps the last value read. An unknown id is skipped
        // using the size in its header, so a writer with extra fields can still be read.
        switch (this.type) {
            // Type 1 is a key and value pair: id 2 is the key, id 3 the value.
            case 1: {
                KeyValueParcel pair = new KeyValueParcel();
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 2: pair.key = SafeParcelReader.createString(parcel, header); break;
                        case 3: pair.value = SafeParcelReader.createString(parcel, header); break;
                        // skipUnknownField moves past the field using the size in its header;
                        // without it the loop would read that field's data as the next header.
                        default: SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                // ensureAtEnd throws when the read position is not exactly at end, as happens when
                // a field's size runs past the object.
                SafeParcelReader.ensureAtEnd(parcel, end);
                return pair;
            }
            // Type 18 reads into locals and builds StatusParcel through its constructor: field 1
            // is the int code, field 2 the text.
            case 18: {
                int code = 0;
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1: code = SafeParcelReader.readInt(parcel, header); break;
                        case 2: text = SafeParcelReader.createString(parcel, header); break;
                        default: SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new StatusParcel(code, text);
            }
            // Type 4: field 2 is the count and field 3 the enabled flag; an absent flag stays
            // false.
            case 4: {
                ReportSettingsParcel settings = new ReportSettingsParcel();
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 2: settings.count = SafeParcelReader.readInt(parcel, header); break;
                        case 3: settings.enabled = SafeParcelReader.readBoolean(parcel, header); break;
                        default: SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return settings;
            }
            // Type 11 gathers ids 1 to 8 as left, top, right, bottom, width, height, the validity
            // flag and the label, and passes them to the constructor in that order. A parcel with
            // only ids 1 to 4 gives width and height 0 and isValid false.
            case 11: {
                int left = 0, top = 0, right = 0, bottom = 0, width = 0, height = 0;
                boolean isValid = false;
                String label = null;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1: left = SafeParcelReader.readInt(parcel, header); break;
                        case 2: top = SafeParcelReader.readInt(parcel, header); break;
                        case 3: right = SafeParcelReader.readInt(parcel, header); break;
                        case 4: bottom = SafeParcelReader.readInt(parcel, header); break;
                        case 5: width = SafeParcelReader.readInt(parcel, header); break;
                        case 6: height = SafeParcelReader.readInt(parcel, header); break;
                        case 7: isValid = SafeParcelReader.readBoolean(parcel, header); break;
                        case 8: label = SafeParcelReader.createString(parcel, header); break;
                        default: SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new BarcodeRectParcel(left, top, right, bottom, width, height, isValid, label);
            }
            // Type 22: the constructor takes (first, count, second), not the field-id order, so
            // field 3 (the int) goes in the middle. Swapping first and second would still compile
            // but would exchange the two strings.
            case 22: {
                String first = null, second = null;
                int count = 0;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1: first = SafeParcelReader.createString(parcel, header); break;
                        case 2: second = SafeParcelReader.createString(parcel, header); break;
                        case 3: count = SafeParcelReader.readInt(parcel, header); break;
                        default: SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new TwoStringParcel(first, count, second);
            }
            // Type 26: ids 2 to 15 are all strings, so each is read once with createString before
            // the switch picks its field. Ids outside that range are skipped without being read as
            // strings.
            case 26: {
                ModelInfoParcel info = new ModelInfoParcel();
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    int id = SafeParcelReader.getFieldId(header);
                    if (id < 2 || id > 15) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                        continue;
                    }
                    String value = SafeParcelReader.createString(parcel, header);
                    switch (id) {
                        case 2: info.appId = value; break;
                        case 3: info.appVersion = value; break;
                        case 4: info.packageName = value; break;
                        case 5: info.sdkVersion = value; break;
                        case 6: info.deviceModel = value; break;
                        case 7: info.osVersion = value; break;
                        case 8: info.locale = value; break;
                        case 9: info.region = value; break;
                        case 10: info.timezone = value; break;
                        case 11: info.carrier = value; break;
                        case 12: info.networkType = value; break;
                        case 13: info.buildId = value; break;
                        case 14: info.installId = value; break;
                        // Only id 15 reaches default, since the range check above already turned
                        // away anything below 2 or above 15. For example, id 9 sets region, id 15
                        // sets sessionId and id 16 is skipped.
                        default: info.sessionId = value;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return info;
            }
            // Type 27: field 2 is the int count; ids 3, 4 and 5 are the label, tag and value
            // strings.
            case 27: {
                ParcelableRecord record = new ParcelableRecord();
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 2: record.countField = SafeParcelReader.readInt(parcel, header); break;
                        case 3: record.labelField = SafeParcelReader.createString(parcel, header); break;
                        case 4: record.tagField = SafeParcelReader.createString(parcel, header); break;
                        case 5: record.valueField = SafeParcelReader.createString(parcel, header); break;
                        default: SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return record;
            }
            // Type 28: ids 2 and 3 hold the two coordinates as doubles; a missing one stays 0.0.
            case 28: {
                ParcelableCoordinates coordinates = new ParcelableCoordinates();
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 2: coordinates.xField = SafeParcelReader.readDouble(parcel, header); break;
                        case 3: coordinates.yField = SafeParcelReader.readDouble(parcel, header); break;
                        default: SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return coordinates;
            }
            // Type 24: five strings at ids 2 to 6, and two nested objects at ids 7 and 8. Each
            // nested object is built by ParcelablePart.CREATOR from its own object header inside
            // this field.
            case 24: {
                MultiFieldParcelable event = new MultiFieldParcelable();
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 2: event.firstValue = SafeParcelReader.createString(parcel, header); break;
                        case 3: event.secondValue = SafeParcelReader.createString(parcel, header); break;
                        case 4: event.thirdValue = SafeParcelReader.createString(parcel, header); break;
                        case 5: event.fourthValue = SafeParcelReader.createString(parcel, header); break;
                        case 6: event.fifthValue = SafeParcelReader.createString(parcel, header); break;
                        case 7: event.firstParcelable = SafeParcelReader.createParcelable(parcel, header, ParcelablePart.CREATOR); break;
                        case 8: event.secondParcelable = SafeParcelReader.createParcelable(parcel, header, ParcelablePart.CREATOR); break;
                        default: SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return event;
            }
            // Type 25 is the contact. Id 2 is the name, one nested object, and id 7 is a plain
            // string array. Ids 5, 6 and 8 are typed arrays whose elements come from
            // ItemParcel.CREATOR (type 31), ParcelableRecord.CREATOR and ExtraParcel.CREATOR (type
            // 32).
            case 25: {
                ParcelHolder contact = new ParcelHolder();
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 2: contact.primary = SafeParcelReader.createParcelable(parcel, header, PrimaryParcel.CREATOR); break;
                        case 3: contact.title = SafeParcelReader.createString(parcel, header); break;
                        case 4: contact.subtitle = SafeParcelReader.createString(parcel, header); break;
                        case 5: contact.items = SafeParcelReader.createTypedArray(parcel, header, ItemParcel.CREATOR); break;
                        case 6: contact.entries = SafeParcelReader.createTypedArray(parcel, header, ParcelableRecord.CREATOR); break;
                        case 7: contact.tags = SafeParcelReader.createStringArray(parcel, header); break;
                        case 8: contact.extras = SafeParcelReader.createTypedArray(parcel, header, ExtraParcel.CREATOR); break;
                        default: SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return contact;
            }
            // Type 29 is a date and time: ids 2 to 7 are year, month, day, hours, minutes and
            // seconds, id 8 the UTC flag and id 9 the raw text.
            case 29: {
                ParcelablePart dateTime = new ParcelablePart();
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 2: dateTime.year = SafeParcelReader.readInt(parcel, header); break;
                        case 3: dateTime.month = SafeParcelReader.readInt(parcel, header); break;
                        case 4: dateTime.day = SafeParcelReader.readInt(parcel, header); break;
                        case 5: dateTime.hours = SafeParcelReader.readInt(parcel, header); break;
                        case 6: dateTime.minutes = SafeParcelReader.readInt(parcel, header); break;
                        case 7: dateTime.seconds = SafeParcelReader.readInt(parcel, header); break;
                        case 8: dateTime.isUtc = SafeParcelReader.readBoolean(parcel, header); break;
                        case 9: dateTime.rawValue = SafeParcelReader.createString(parcel, header); break;
                        default: SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return dateTime;
            }
            // Type 30: ids 2 to 8 are the formatted name, pronunciation, prefix, first, middle,
            // last and suffix, all strings.
            case 30: {
                PrimaryParcel name = new PrimaryParcel();
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 2: name.formattedName = SafeParcelReader.createString(parcel, header); break;
                        case 3: name.pronunciation = SafeParcelReader.createString(parcel, header); break;
                        case 4: name.prefix = SafeParcelReader.createString(parcel, header); break;
                        case 5: name.first = SafeParcelReader.createString(parcel, header); break;
                        case 6: name.middle = SafeParcelReader.createString(parcel, header); break;
                        case 7: name.last = SafeParcelReader.createString(parcel, header); break;
                        case 8: name.suffix = SafeParcelReader.createString(parcel, header); break;
                        default: SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return name;
            }
            // Type 31 mirrors ItemParcel.writeToParcel: id 2 is the int type, written with a
            // header of size 4, and id 3 is the number.
            case 31: {
                ItemParcel phone = new ItemParcel();
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 2: phone.type = SafeParcelReader.readInt(parcel, header); break;
                        case 3: phone.number = SafeParcelReader.createString(parcel, header); break;
                        default: SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return phone;
            }
            // Type 32 mirrors ExtraParcel.writeToParcel: id 2 is the address type, id 3 the lines
            // as a string array.
            case 32: {
                ExtraParcel address = new ExtraParcel();
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 2: address.type = SafeParcelReader.readInt(parcel, header); break;
                        case 3: address.addressLines = SafeParcelReader.createStringArray(parcel, header); break;
                        default: SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return address;
            }
            default:
                // Reached only when the creator was made with a number that has no branch here; no
                // partial object is returned.
                throw new IllegalStateException("No parcelable of type " + this.type);
        }
    }

    @Override
    public Object[] newArray(int size) {
        // Each array must have the same component type as the object createFromParcel makes for
        // that number. createTypedArray in type 25 fills its arrays through these creators'
        // newArray, so an Object[] here would break the casts to ItemParcel[] or ExtraParcel[].
        switch (this.type) {
            case 1: return new KeyValueParcel[size];
            case 18: return new StatusParcel[size];
            case 4: return new ReportSettingsParcel[size];
            case 11: return new BarcodeRectParcel[size];
            case 22: return new TwoStringParcel[size];
            case 26: return new ModelInfoParcel[size];
            case 27: return new ParcelableRecord[size];
            case 28: return new ParcelableCoordinates[size];
            case 24: return new MultiFieldParcelable[size];
            case 25: return new ParcelHolder[size];
            case 29: return new ParcelablePart[size];
            case 30: return new PrimaryParcel[size];
            case 31: return new ItemParcel[size];
            case 32: return new ExtraParcel[size];
            default: throw new IllegalStateException("No parcelable of type " + this.type);
        }
    }
}
