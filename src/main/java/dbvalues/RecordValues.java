package dbvalues;

import database.ContentValuesBuilder;

/**
 * Column values for one row update, under the name the bug upload steps use; each value goes
 * into a ContentValuesBuilder (which encrypts it unless its flag says plain text).
 */
public final class RecordValues {
    public final ContentValuesBuilder builder = new ContentValuesBuilder();

    public final void putString(String column, String value, boolean plainText) {
        builder.putString(column, value, plainText);
    }

    public final void putLong(String column, Long value, boolean plainText) {
        builder.putLong(column, value, plainText);
    }

    public final void putInteger(String column, Integer value, boolean plainText) {
        builder.putInteger(column, value, plainText);
    }

    public final android.content.ContentValues toContentValues() {
        return builder.toContentValues();
    }
}
