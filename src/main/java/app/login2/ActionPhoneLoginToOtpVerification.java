/*
 * Navigation directions for the move from phone login to OTP verification, carrying the entered
 * phone number as a required string argument. The constructor refuses null, getArguments puts the
 * number in the bundle under phoneNumber, and equals, hashCode and toString are all based on it.
 */
package app.login2;

import android.os.Bundle;

import com.good2go.app.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class ActionPhoneLoginToOtpVerification implements NavDirections {
    public final HashMap arguments = new HashMap();

    @Override
    public int getActionId() {
        return R.id.action_phoneLoginFragment_to_otpVerificationFragment;
    }

    public ActionPhoneLoginToOtpVerification(String phoneNumber) {
        // Checked before the map is filled, so a new instance never holds a null number.
        if (phoneNumber == null) {
            throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("phoneNumber", phoneNumber);
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The key is always present after construction, so the bundle always carries the number
        // unless the public map was edited.
        if (this.arguments.containsKey("phoneNumber")) {
            bundle.putString("phoneNumber", (String) this.arguments.get("phoneNumber"));
        }
        return bundle;
    }

    public final String getPhoneNumber() {
        return (String) this.arguments.get("phoneNumber");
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
        // Null-aware comparison: two null numbers count as equal, and null against a non-null
        // number does not.
        if (getPhoneNumber() != null ? !getPhoneNumber().equals(actionPhoneLoginToOtpVerification.getPhoneNumber()) : actionPhoneLoginToOtpVerification.getPhoneNumber() != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        String phoneNumber = getPhoneNumber();
        // For a number with hash h the result is (h + 31) * 31 + the action id, so equal numbers
        // give equal hashes.
        return (((phoneNumber != null ? phoneNumber.hashCode() : 0) + 31) * 31) + getActionId();
    }

    public String toString() {
        return "ActionPhoneLoginFragmentToOtpVerificationFragment(actionId=" + R.id.action_phoneLoginFragment_to_otpVerificationFragment + "){phoneNumber=" + getPhoneNumber() + "}";
    }
}
