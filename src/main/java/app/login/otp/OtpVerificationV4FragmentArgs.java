/*
 * Reads the two required string arguments of the OTP verification screen back out of a navigation
 * Bundle. fromBundle checks phoneNumber first, then validateString. It throws
 * IllegalArgumentException for the first one that is absent or null, so every instance it returns
 * holds two non-null strings. The getters read from the map, and equals, hashCode and toString
 * derive from those two values only.
 */
package app.login.otp;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public final class OtpVerificationV4FragmentArgs implements NavArgs {
    /**
     * Only fromBundle fills this map. The public no-arg constructor leaves it empty, so the
     * getters on such an instance return null.
     */
    public final HashMap arguments = new HashMap();

    public OtpVerificationV4FragmentArgs() {
    }

    public static OtpVerificationV4FragmentArgs fromBundle(Bundle bundle) {
        OtpVerificationV4FragmentArgs otpVerificationV4FragmentArgs = new OtpVerificationV4FragmentArgs();
        // Sets this class's loader on the caller's bundle before any reads. This changes the
        // passed bundle itself.
        bundle.setClassLoader(OtpVerificationV4FragmentArgs.class.getClassLoader());
        // Each failure branch below throws for the argument it guards, so the message names the
        // first bad argument. Example: a bundle with phoneNumber but no validateString key reaches
        // the "validateString is missing" throw.
        if (bundle.containsKey("phoneNumber")) {
            String string = bundle.getString("phoneNumber");
            if (string != null) {
                otpVerificationV4FragmentArgs.arguments.put("phoneNumber", string);
                if (bundle.containsKey("validateString")) {
                    String string2 = bundle.getString("validateString");
                    if (string2 != null) {
                        otpVerificationV4FragmentArgs.arguments.put("validateString", string2);
                        // This is the only successful return. It is reached only when both keys
                        // are present and both strings are non-null.
                        return otpVerificationV4FragmentArgs;
                    }
                    throw new IllegalArgumentException("Argument \"validateString\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Required argument \"validateString\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue");
    }

    public String getPhoneNumber() {
        return (String) this.arguments.get("phoneNumber");
    }

    public String getValidateString() {
        return (String) this.arguments.get("validateString");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || OtpVerificationV4FragmentArgs.class != obj.getClass()) {
            return false;
        }
        OtpVerificationV4FragmentArgs otpVerificationV4FragmentArgs = (OtpVerificationV4FragmentArgs) obj;
        if (this.arguments.containsKey("phoneNumber") != otpVerificationV4FragmentArgs.arguments.containsKey("phoneNumber")) {
            return false;
        }
        // Null-safe comparison, so a both-null pair is treated as equal.
        if (getPhoneNumber() == null ? otpVerificationV4FragmentArgs.getPhoneNumber() != null : !getPhoneNumber().equals(otpVerificationV4FragmentArgs.getPhoneNumber())) {
            return false;
        }
        if (this.arguments.containsKey("validateString") != otpVerificationV4FragmentArgs.arguments.containsKey("validateString")) {
            return false;
        }
        if (getValidateString() == null ? otpVerificationV4FragmentArgs.getValidateString() == null : getValidateString().equals(otpVerificationV4FragmentArgs.getValidateString())) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Unlike the navigation actions, no action id is added here: the result is (p + 31) * 31 +
        // v, with 0 used for a null string.
        return ((getPhoneNumber() != null ? getPhoneNumber().hashCode() : 0) + 31) * 31
                + (getValidateString() != null ? getValidateString().hashCode() : 0);
    }

    public String toString() {
        return "OtpVerificationV4FragmentArgs{phoneNumber=" + getPhoneNumber() + ", validateString=" + getValidateString() + "}";
    }
}
