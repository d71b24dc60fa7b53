package text;

import android.text.Editable;

import androidx.lifecycle.LifecycleOwnerKt;

import com.torlarel.app.customView.PinEntryEditText;
import com.torlarel.app.login.v4.OtpVerificationV4Fragment;
import com.torlarel.app.login.v4.PhoneLoginV4Fragment;

import app.core3.CoroutineBuilders;
import app.login.otp.SubmitOtpCoroutineKt;

/**
 * Watches the code field of the OTP screen (kind 6): once the field holds as many characters as it
 * has slots, the code is submitted in the view's lifecycle scope. Shorter input does nothing, and
 * the screen clears the field after a rejected code so a new one can be typed.
 * Kind 7 watches the phone field of the phone login screen: as soon as it holds text again, the
 * invalid-number error is hidden. The empty text that showPhoneError(true) sets leaves the error up.
 */
public final class InputTextWatcher extends TextWatcherAdapter {
    public final OtpVerificationV4Fragment fragment;

    public final PhoneLoginV4Fragment phoneFragment;

    public InputTextWatcher(int kind, OtpVerificationV4Fragment fragment) {
        super(kind);
        this.fragment = fragment;
        this.phoneFragment = null;
    }

    public InputTextWatcher(int kind, PhoneLoginV4Fragment phoneFragment) {
        super(kind);
        this.fragment = null;
        this.phoneFragment = phoneFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (this.kind == 7) {
            if (editable.length() > 0) {
                this.phoneFragment.showPhoneError(false);
            }
            return;
        }
        OtpVerificationV4Fragment fragment = this.fragment;
        PinEntryEditText pinEntry = (PinEntryEditText) fragment.binding.titleText;
        if (editable.length() == (int) pinEntry.maxLength) {
            CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), null, null, (scope, continuation) -> SubmitOtpCoroutineKt.submitOtp(fragment, editable, continuation), 3);
        }
    }
}
