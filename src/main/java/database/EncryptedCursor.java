/*
 * Wraps another Cursor so that text and number reads come back decrypted, while navigation,
 * metadata, observer and lifecycle calls pass straight through to the wrapped cursor. Each numeric
 * getter reads the column with getString, decrypts it with StringCipher.decrypt(2, ...), and
 * parses the result. It returns zero when decryption yields null or when parsing fails. Callers
 * move and close this wrapper as they would the underlying cursor, and it keeps no state beyond
 * that reference.
 */
package database;

import android.content.ContentResolver;
import android.database.CharArrayBuffer;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Bundle;

import crypto.StringCipher;

public final class EncryptedCursor implements Cursor {
    /**
     * This is the wrapped cursor, and it is the only state the class holds, so position and open
     * state are those of this cursor.
     */
    public final Cursor cursor;

    public EncryptedCursor(Cursor cursor2) {
        this.cursor = cursor2;
    }

    @Override
    public final void close() {
        // Closing the wrapper closes the wrapped cursor too.
        this.cursor.close();
    }

    @Override
    public final void copyStringToBuffer(int i, CharArrayBuffer charArrayBuffer) {
        // Copies the stored characters as they are, without decryption, so its output can differ
        // from getString for the same column.
        this.cursor.copyStringToBuffer(i, charArrayBuffer);
    }

    @Override
    public final void deactivate() {
        this.cursor.deactivate();
    }

    @Override
    public final byte[] getBlob(int i) {
        // Blobs are returned raw; only the string and numeric getters decrypt.
        return this.cursor.getBlob(i);
    }

    @Override
    public final int getColumnCount() {
        return this.cursor.getColumnCount();
    }

    @Override
    public final int getColumnIndex(String str) {
        return this.cursor.getColumnIndex(str);
    }

    @Override
    public final int getColumnIndexOrThrow(String str) {
        return this.cursor.getColumnIndexOrThrow(str);
    }

    @Override
    public final String getColumnName(int i) {
        return this.cursor.getColumnName(i);
    }

    @Override
    public final String[] getColumnNames() {
        return this.cursor.getColumnNames();
    }

    @Override
    public final int getCount() {
        return this.cursor.getCount();
    }

    /**
     * For example, a decrypted "12.5" gives 12.5, while "abc" gives 0.0.
     */
    @Override
    public final double getDouble(int i) {
        String decrypt = StringCipher.decrypt(2, this.cursor.getString(i));
        double d = 0.0d;
        // This null check must come first, because Double.parseDouble throws NullPointerException
        // on null and the catch below handles only NumberFormatException.
        if (decrypt == null) {
            return 0.0d;
        }
        try {
            d = Double.parseDouble(decrypt);
        } catch (NumberFormatException unused) {
        }
        return d;
    }

    @Override
    public final Bundle getExtras() {
        return this.cursor.getExtras();
    }

    @Override
    public final float getFloat(int i) {
        String decrypt = StringCipher.decrypt(2, this.cursor.getString(i));
        float f = 0.0f;
        // Float.parseFloat also throws NullPointerException on null, so this early return keeps a
        // null result at 0.0f.
        if (decrypt == null) {
            return 0.0f;
        }
        try {
            f = Float.parseFloat(decrypt);
        } catch (NumberFormatException unused) {
        }
        return f;
    }

    /**
     * For example, a decrypted "12" gives 12, but "12.5" or "3000000000" fail Integer.parseInt and
     * give 0, so a fractional or out-of-range value reads as zero.
     */
    @Override
    public final int getInt(int i) {
        String decrypt = StringCipher.decrypt(2, this.cursor.getString(i));
        int i3 = 0;
        if (decrypt == null) {
            return 0;
        }
        try {
            i3 = Integer.parseInt(decrypt);
        } catch (NumberFormatException unused) {
        }
        return i3;
    }

    /**
     * Follows the same steps as getInt but uses Long.parseLong, so "3000000000" reads correctly
     * here while a fractional text still gives 0.
     */
    @Override
    public final long getLong(int i) {
        String decrypt = StringCipher.decrypt(2, this.cursor.getString(i));
        long j = 0;
        if (decrypt == null) {
            return 0;
        }
        try {
            j = Long.parseLong(decrypt);
        } catch (NumberFormatException unused) {
        }
        return j;
    }

    @Override
    public final Uri getNotificationUri() {
        return this.cursor.getNotificationUri();
    }

    @Override
    public final int getPosition() {
        return this.cursor.getPosition();
    }

    /**
     * Values outside -32768..32767 fail Short.parseShort and read as 0.
     */
    @Override
    public final short getShort(int i) {
        String decrypt = StringCipher.decrypt(2, this.cursor.getString(i));
        short s2 = 0;
        if (decrypt == null) {
            return 0;
        }
        try {
            s2 = Short.parseShort(decrypt);
        } catch (NumberFormatException unused) {
        }
        return s2;
    }

    /**
     * This getter returns the decrypted text unchanged, and every numeric getter above starts from
     * the same call.
     */
    @Override
    public final String getString(int i) {
        return StringCipher.decrypt(2, this.cursor.getString(i));
    }

    /**
     * Reports the type of the value as stored in the wrapped cursor, with no decryption applied.
     */
    @Override
    public final int getType(int i) {
        return this.cursor.getType(i);
    }

    @Override
    public final boolean getWantsAllOnMoveCalls() {
        return this.cursor.getWantsAllOnMoveCalls();
    }

    @Override
    public final boolean isAfterLast() {
        return this.cursor.isAfterLast();
    }

    @Override
    public final boolean isBeforeFirst() {
        return this.cursor.isBeforeFirst();
    }

    @Override
    public final boolean isClosed() {
        return this.cursor.isClosed();
    }

    @Override
    public final boolean isFirst() {
        return this.cursor.isFirst();
    }

    @Override
    public final boolean isLast() {
        return this.cursor.isLast();
    }

    /**
     * Checks the stored value, so it answers for the raw column and not for what decryption would
     * return.
     */
    @Override
    public final boolean isNull(int i) {
        return this.cursor.isNull(i);
    }

    /**
     * The navigation calls from here down delegate unchanged, so moving this wrapper moves the
     * wrapped cursor.
     */
    @Override
    public final boolean move(int i) {
        return this.cursor.move(i);
    }

    @Override
    public final boolean moveToFirst() {
        return this.cursor.moveToFirst();
    }

    @Override
    public final boolean moveToLast() {
        return this.cursor.moveToLast();
    }

    @Override
    public final boolean moveToNext() {
        return this.cursor.moveToNext();
    }

    @Override
    public final boolean moveToPosition(int i) {
        return this.cursor.moveToPosition(i);
    }

    @Override
    public final boolean moveToPrevious() {
        return this.cursor.moveToPrevious();
    }

    @Override
    public final void registerContentObserver(ContentObserver contentObserver) {
        this.cursor.registerContentObserver(contentObserver);
    }

    @Override
    public final void registerDataSetObserver(DataSetObserver dataSetObserver) {
        this.cursor.registerDataSetObserver(dataSetObserver);
    }

    @Override
    public final boolean requery() {
        return this.cursor.requery();
    }

    @Override
    public final Bundle respond(Bundle bundle) {
        return this.cursor.respond(bundle);
    }

    @Override
    public final void setExtras(Bundle bundle) {
        this.cursor.setExtras(bundle);
    }

    @Override
    public final void setNotificationUri(ContentResolver contentResolver, Uri uri) {
        this.cursor.setNotificationUri(contentResolver, uri);
    }

    @Override
    public final void unregisterContentObserver(ContentObserver contentObserver) {
        this.cursor.unregisterContentObserver(contentObserver);
    }

    @Override
    public final void unregisterDataSetObserver(DataSetObserver dataSetObserver) {
        this.cursor.unregisterDataSetObserver(dataSetObserver);
    }
}
