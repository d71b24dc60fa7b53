/*
 * Navigation directions for the move from OTP verification to the recovery email screen, with one
 * boolean argument, forceLoyalty, which the constructor sets to false. getArguments copies it into
 * the bundle that RecoveryEmailFragmentArgs.fromBundle requires, and equals and hashCode compare
 * instances by that flag.
 */
package app.login2;

import android.os.Bundle;

import com.good2go.app.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class ActionOtpVerificationToRecoveryEmail implements NavDirections {
    public final HashMap arguments;

    @Override
    public int getActionId() {
        return R.id.action_otpVerificationFragment_to_recoveryEmailFragment;
    }

    public ActionOtpVerificationToRecoveryEmail() {
        this.arguments = new HashMap();
        arguments.put("forceLoyalty", Boolean.FALSE);
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (arguments.containsKey("forceLoyalty")) {
            // Leaving this key out of the bundle would make RecoveryEmailFragmentArgs.fromBundle
            // throw on the receiving side.
            bundle.putBoolean("forceLoyalty", ((Boolean) arguments.get("forceLoyalty")).booleanValue());
        }
        return bundle;
    }

    public final boolean getForceLoyalty() {
        return ((Boolean) arguments.get("forceLoyalty")).booleanValue();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ActionOtpVerificationToRecoveryEmail.class != obj.getClass()) {
            return false;
        }
        ActionOtpVerificationToRecoveryEmail actionOtpVerificationToRecoveryEmail = (ActionOtpVerificationToRecoveryEmail) obj;
        // Two instances are equal only when both hold the key and both flags match.
        if (arguments.containsKey("forceLoyalty") != actionOtpVerificationToRecoveryEmail.arguments.containsKey("forceLoyalty") || getForceLoyalty() != actionOtpVerificationToRecoveryEmail.getForceLoyalty()) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // false gives (0 + 31) * 31 = 961 plus the action id, and true gives 992 plus the action
        // id.
        return (((getForceLoyalty() ? 1 : 0) + 31) * 31) + getActionId();
    }

    public String toString() {
        return "ActionOtpVerificationFragmentToRecoveryEmailFragment(actionId=" + R.id.action_otpVerificationFragment_to_recoveryEmailFragment + "){forceLoyalty=" + getForceLoyalty() + "}";
    }
}
