package login;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

/**
 * Navigation arguments of the OTP verification screen: the phone number the code was sent to,
 * under the "phoneNumber" key that ActionPhoneLoginToOtpVerification writes.
 */
public final class OtpVerificationArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    /**
     * phoneNumber is required: a bundle without it, or with a null value, throws
     * IllegalArgumentException.
     */
    public static OtpVerificationArgs fromBundle(Bundle bundle) {
        OtpVerificationArgs args = new OtpVerificationArgs();
        bundle.setClassLoader(OtpVerificationArgs.class.getClassLoader());
        if (!bundle.containsKey("phoneNumber")) {
            throw new IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue");
        }
        String phoneNumber = bundle.getString("phoneNumber");
        if (phoneNumber == null) {
            throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
        }
        args.arguments.put("phoneNumber", phoneNumber);
        return args;
    }

    public final String getPhone() {
        return (String) this.arguments.get("phoneNumber");
    }
}
