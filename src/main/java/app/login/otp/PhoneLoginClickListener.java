/*
 * Handles clicks on the phone login screen, where the int given at construction selects what
 * happens. 0 calls showPhoneError(false). 1 checks the entered number and either sends a code or
 * makes that same error call. 2 goes home, and any other value navigates to the web view through
 * ActionPhoneLoginToWebView.
 */
package app.login.otp;

import android.telephony.PhoneNumberUtils;
import android.view.View;

import com.torlarel.app.login.v4.PhoneLoginV4Fragment;

import androidx.navigation.Navigation;

public final class PhoneLoginClickListener implements View.OnClickListener {
    public final int action;

    public final PhoneLoginV4Fragment fragment;

    public PhoneLoginClickListener(PhoneLoginV4Fragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        PhoneLoginV4Fragment fragment = this.fragment;
        if (action == 0) {
            fragment.showPhoneError(false);
        } else if (action == 1) {
            // Only send the code for a non-empty number with at least 10 digits.
            if (fragment.binding.etPhone.getText().toString().length() != 0
                    && PhoneNumberUtils.stripSeparators(fragment.binding.etPhone.getText().toString()).length() >= 10) {
                fragment.sendOtp();
            } else {
                // An empty number and a too-short number both end here, with the same call that
                // action 0 makes.
                fragment.showPhoneError(false);
            }
        } else if (action == 2) {
            fragment.navigateToHome();
        } else {
            // Any value other than 0, 1 or 2 reaches this branch, which uses the nav controller
            // found from the fragment's view.
            Navigation.findNavController(fragment.requireView()).navigate(new ActionPhoneLoginToWebView());
        }
    }
}
