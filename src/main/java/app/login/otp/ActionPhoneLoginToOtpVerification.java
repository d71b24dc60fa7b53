/*
 * Describes the navigation action from the phone login screen to the OTP verification screen,
 * which carries a phone number and a validate string. The constructor rejects a null phone number
 * and stores both strings in a map. getArguments copies them into a Bundle under the keys that
 * OtpVerificationV4FragmentArgs.fromBundle reads on the receiving side. Equality and hashing cover
 * both strings, and the hash also adds the action id.
 */
package app.login.otp;

import android.os.Bundle;

import com.good2go.app.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class ActionPhoneLoginToOtpVerification implements NavDirections {
    public final HashMap arguments;

    public ActionPhoneLoginToOtpVerification(String str, String str2) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        // Only the phone number is checked for null. validateString is stored as given, but
        // fromBundle throws if it arrives null, so callers must pass a value.
        if (str != null) {
            hashMap.put("phoneNumber", str);
            hashMap.put("validateString", str2);
            return;
        }
        throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("phoneNumber")) {
            bundle.putString("phoneNumber", (String) this.arguments.get("phoneNumber"));
        }
        // The constructor puts both keys on every successful path, so both branches run for any
        // instance built here.
        if (this.arguments.containsKey("validateString")) {
            bundle.putString("validateString", (String) this.arguments.get("validateString"));
        }
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_phoneLoginV4Fragment_to_otpVerificationV4Fragment;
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
        if (obj == null || ActionPhoneLoginToOtpVerification.class != obj.getClass()) {
            return false;
        }
        ActionPhoneLoginToOtpVerification actionPhoneLoginToOtpVerification = (ActionPhoneLoginToOtpVerification) obj;
        if (this.arguments.containsKey("phoneNumber") != actionPhoneLoginToOtpVerification.arguments.containsKey("phoneNumber")) {
            return false;
        }
        // This is a null-safe comparison: two null phone numbers count as equal, and a null on one
        // side only does not.
        if (getPhoneNumber() == null ? actionPhoneLoginToOtpVerification.getPhoneNumber() != null : !getPhoneNumber().equals(actionPhoneLoginToOtpVerification.getPhoneNumber())) {
            return false;
        }
        if (this.arguments.containsKey("validateString") != actionPhoneLoginToOtpVerification.arguments.containsKey("validateString")) {
            return false;
        }
        // The last check returns the result directly: equal or both-null validate strings make the
        // actions equal.
        if (getValidateString() == null ? actionPhoneLoginToOtpVerification.getValidateString() == null : getValidateString().equals(actionPhoneLoginToOtpVerification.getValidateString())) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // With phone hash p and validate hash v the result is ((p + 31) * 31 + v) * 31 + action
        // id. A null string contributes 0 in place of its hash.
        return (((getPhoneNumber() != null ? getPhoneNumber().hashCode() : 0) + 31) * 31
                + (getValidateString() != null ? getValidateString().hashCode() : 0)) * 31
                + R.id.action_phoneLoginV4Fragment_to_otpVerificationV4Fragment;
    }

    public String toString() {
        return "ActionPhoneLoginV4FragmentToOtpVerificationV4Fragment(actionId=" + R.id.action_phoneLoginV4Fragment_to_otpVerificationV4Fragment + "){phoneNumber=" + getPhoneNumber() + ", validateString=" + getValidateString() + "}";
    }
}
