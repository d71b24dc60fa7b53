/*
 * Provides NavDirections objects for the two actions leaving the phone login screen. A caller
 * takes an action from one of the static factories, sets the phone number with setPhone, and
 * passes the action to a navigation controller, which reads getActionId for the destination and
 * getArguments for the Bundle. Each action keeps its own argument map until getArguments copies it
 * into a new Bundle.
 */
package com.torlarel.app.login.v3;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.good2go.app.R;

import java.util.HashMap;

/**
 * Navigation actions out of the phone login screen: on to the code check when the number is known,
 * or on to registration when it is not. Both carry the typed number under "phoneNumber", the key
 * the next screen's arguments read.
 */
public final class PhoneLoginFragmentDirections {
    /**
     * Private so the class is used only through its static factories.
     */
    private PhoneLoginFragmentDirections() {
    }

    /**
     * Returns a new action with no phone set; until setPhone is called, getPhone returns null and
     * getArguments returns an empty Bundle.
     */
    public static ActionLoginToOtpVerification actionLoginToOtpVerification() {
        return new ActionLoginToOtpVerification();
    }

    public static ActionLoginToRegister actionLoginToRegister() {
        return new ActionLoginToRegister();
    }

    public static final class ActionLoginToOtpVerification implements NavDirections {
        /**
         * Arguments keyed by name; getPhone and getArguments read the "phoneNumber" entry and cast
         * it to String.
         */
        public final HashMap<String, Object> arguments = new HashMap<>();

        /**
         * Rejects null before storing and returns this so calls chain, e.g.
         * actionLoginToOtpVerification().setPhone("5551234"); a second call replaces the earlier
         * number.
         */
        public ActionLoginToOtpVerification setPhone(String phone) {
            if (phone == null) {
                throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
            }
            arguments.put("phoneNumber", phone);
            return this;
        }

        public String getPhone() {
            return (String) arguments.get("phoneNumber");
        }

        @Override
        public int getActionId() {
            return R.id.action_phoneLoginFragment_to_otpVerificationFragment;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // The key is written only after setPhone has run, so an action built without it yields
            // an empty Bundle rather than a null entry.
            if (arguments.containsKey("phoneNumber")) {
                bundle.putString("phoneNumber", (String) arguments.get("phoneNumber"));
            }
            return bundle;
        }
    }

    /**
     * Same shape as the action above and differs only in its action id, so the registration screen
     * gets the number under the same key.
     */
    public static final class ActionLoginToRegister implements NavDirections {
        public final HashMap<String, Object> arguments = new HashMap<>();

        public ActionLoginToRegister setPhone(String phone) {
            if (phone == null) {
                throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
            }
            arguments.put("phoneNumber", phone);
            return this;
        }

        public String getPhone() {
            return (String) arguments.get("phoneNumber");
        }

        @Override
        public int getActionId() {
            return R.id.action_phoneLoginFragment_to_registerFragment;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (arguments.containsKey("phoneNumber")) {
                bundle.putString("phoneNumber", (String) arguments.get("phoneNumber"));
            }
            return bundle;
        }
    }
}
