/*
 * Typed arguments for the recovery email screen, built from a navigation bundle by fromBundle. The
 * one argument, forceLoyalty, is required, so a bundle without it makes fromBundle throw. After
 * that, getForceLoyalty, equals, hashCode and toString all read the stored flag.
 */
package app.login2;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public final class RecoveryEmailFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public static RecoveryEmailFragmentArgs fromBundle(Bundle bundle) {
        RecoveryEmailFragmentArgs recoveryEmailFragmentArgs = new RecoveryEmailFragmentArgs();
        // Sets the class loader on the bundle before reading from it, so any parcelled values are
        // read with this app's loader.
        bundle.setClassLoader(RecoveryEmailFragmentArgs.class.getClassLoader());
        // Only whether the key exists is checked here, and getBoolean returns false if the stored
        // value is not a boolean.
        if (bundle.containsKey("forceLoyalty")) {
            recoveryEmailFragmentArgs.arguments.put("forceLoyalty", Boolean.valueOf(bundle.getBoolean("forceLoyalty")));
            return recoveryEmailFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"forceLoyalty\" is missing and does not have an android:defaultValue");
    }

    public final boolean getForceLoyalty() {
        return ((Boolean) this.arguments.get("forceLoyalty")).booleanValue();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || RecoveryEmailFragmentArgs.class != obj.getClass()) {
            return false;
        }
        RecoveryEmailFragmentArgs recoveryEmailFragmentArgs = (RecoveryEmailFragmentArgs) obj;
        if (this.arguments.containsKey("forceLoyalty") != recoveryEmailFragmentArgs.arguments.containsKey("forceLoyalty") || getForceLoyalty() != recoveryEmailFragmentArgs.getForceLoyalty()) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Gives 31 for false and 32 for true, with no action id mixed in.
        return 31 + (getForceLoyalty() ? 1 : 0);
    }

    public String toString() {
        return "RecoveryEmailFragmentArgs{forceLoyalty=" + getForceLoyalty() + "}";
    }
}
