/*
 * Describes the navigation action from the OTP verification screen to the recovery email screen,
 * which carries one boolean flag. The constructor stores the flag in a map under "forceLoyalty".
 * getArguments copies it into a Bundle for the navigation library, and getActionId supplies the
 * resource id of the action. equals, hashCode and toString all read the flag back through
 * getForceLoyalty.
 */
package app.login.otp;

import android.os.Bundle;

import com.good2go.app.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class ActionOtpVerificationToRecoveryEmail implements NavDirections {
    /**
     * Map keyed by argument name. The constructor always puts "forceLoyalty", so the unboxing in
     * getForceLoyalty finds a value for any instance built here.
     */
    public final HashMap arguments;

    public ActionOtpVerificationToRecoveryEmail(boolean z) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        hashMap.put("forceLoyalty", Boolean.valueOf(z));
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("forceLoyalty")) {
            bundle.putBoolean("forceLoyalty", ((Boolean) this.arguments.get("forceLoyalty")).booleanValue());
        }
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_otpVerificationV4Fragment_to_recoveryEmailFragment;
    }

    public boolean getForceLoyalty() {
        return ((Boolean) this.arguments.get("forceLoyalty")).booleanValue();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ActionOtpVerificationToRecoveryEmail.class != obj.getClass()) {
            return false;
        }
        ActionOtpVerificationToRecoveryEmail actionOtpVerificationToRecoveryEmail = (ActionOtpVerificationToRecoveryEmail) obj;
        // Key presence is compared before the value, so both checks must agree for the two actions
        // to be equal.
        if (this.arguments.containsKey("forceLoyalty") != actionOtpVerificationToRecoveryEmail.arguments.containsKey("forceLoyalty") || getForceLoyalty() != actionOtpVerificationToRecoveryEmail.getForceLoyalty()) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Example: with the flag true this gives (1 + 31) * 31 = 992 plus the action id; with it
        // false, 31 * 31 = 961 plus the id.
        return ((getForceLoyalty() ? 1 : 0) + 31) * 31 + R.id.action_otpVerificationV4Fragment_to_recoveryEmailFragment;
    }

    public String toString() {
        return "ActionOtpVerificationV4FragmentToRecoveryEmailFragment(actionId=" + R.id.action_otpVerificationV4Fragment_to_recoveryEmailFragment + "){forceLoyalty=" + getForceLoyalty() + "}";
    }
}
