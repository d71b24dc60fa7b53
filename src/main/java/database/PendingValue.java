/*
 * Holds one string argument together with whether it is already encrypted and whether encryption
 * was on when it was made. The static helper converts a list of these into a String array for a
 * database call.
 */
package database;

import java.util.List;

import app.settings2.SessionManager;

import app.settings2.FeatureState;

import crypto.StringCipher;

public final class PendingValue {
    public final boolean encrypted;
    public final boolean encryptionEnabled;
    public final String value;

    public PendingValue(String str, boolean z10) {
        this.value = str;
        this.encrypted = z10;
        SessionManager manager = SessionManager.getInstance();
        manager.getClass();
        this.encryptionEnabled = SessionManager.getEncryptionState() == FeatureState.ENABLED;
    }

    /**
     * A null list gives an empty array, and a null element leaves a null slot. Each element is
     * encrypted only if it was not already encrypted and its own captured setting was enabled.
     */
    public static String[] toStringArray(List list) {
        if (list != null) {
            String[] strArr = new String[list.size()];
            for (int i3 = 0; i3 < list.size(); i3++) {
                if (list.get(i3) != null) {
                    PendingValue pendingValue = (PendingValue) list.get(i3);
                    String value2 = pendingValue.value;
                    if (!pendingValue.encrypted && pendingValue.encryptionEnabled) {
                        value2 = StringCipher.encrypt(2, value2);
                    }
                    strArr[i3] = value2;
                }
            }
            return strArr;
        }
        return new String[0];
    }
}
