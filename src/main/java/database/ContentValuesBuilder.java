/*
 * Collects column values for a database write as strings keyed by column name, then turns them
 * into Android ContentValues. Each put method stores the value as plain text, or stores
 * StringCipher.encrypt(2, text) instead when the per-call flag is false and encryption was enabled
 * at construction. toContentValues is the last step and drops entries whose value is null.
 */
package database;

import android.content.ContentValues;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.settings2.SessionManager;

import app.settings2.FeatureState;

import crypto.StringCipher;

public final class ContentValuesBuilder {
    public final boolean enabled;
    public final HashMap values = new HashMap();

    public ContentValuesBuilder() {
        SessionManager manager = SessionManager.getInstance();
        manager.getClass();
        // The encryption state is read once here, so a builder keeps its choice even if the
        // session setting changes later.
        this.enabled = SessionManager.getEncryptionState() == FeatureState.ENABLED;
    }

    /**
     * For example, putInteger("age", 42, true) stores "42"; with the flag false and encryption
     * enabled it stores the cipher output for "42" instead. Putting the same column name again
     * overwrites the earlier value.
     */
    public final void putInteger(String str, Integer num, boolean z10) {
        HashMap hashMap = this.values;
        String value;
        if (!z10 && this.enabled) {
            value = StringCipher.encrypt(2, String.valueOf(num));
        } else if (num != null) {
            value = String.valueOf(num);
        } else {
            value = null;
        }
        hashMap.put(str, value);
    }

    /** The same as putInteger, for an int. */
    public final void putInt(String str, int value, boolean z10) {
        putInteger(str, Integer.valueOf(value), z10);
    }

    public final void putLong(String str, Long l10, boolean z10) {
        HashMap hashMap = this.values;
        String value;
        if (!z10 && this.enabled) {
            value = StringCipher.encrypt(2, String.valueOf(l10));
        } else if (l10 != null) {
            value = String.valueOf(l10);
        } else {
            value = null;
        }
        hashMap.put(str, value);
    }

    public final void putString(String str, String str2, boolean z10) {
        HashMap hashMap = this.values;
        if (!z10 && this.enabled) {
            str2 = StringCipher.encrypt(2, str2);
        } else if (str2 != null) {
            str2 = String.valueOf(str2);
        }
        hashMap.put(str, str2);
    }

    public final ContentValues toContentValues() {
        ContentValues contentValues = new ContentValues();
        for (Map.Entry entry : (Set<Map.Entry>) this.values.entrySet()) {
            // A column whose value is null is left out rather than written as SQL NULL, and every
            // other value is put as a String.
            if (entry.getValue() != null) {
                contentValues.put((String) entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return contentValues;
    }
}
