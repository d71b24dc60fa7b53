package text;

import android.text.Editable;

import androidx.lifecycle.LifecycleOwnerKt;

import com.torlarel.app.customView.PinEntryEditText;
import com.torlarel.app.login.v4.OtpVerificationV4Fragment;

import app.core3.CoroutineBuilders;
import app.login.otp.SubmitOtpCoroutineKt;

/**
 * Watches the code field of the OTP screen (kind 6): once the field holds as many characters as it
 * has slots, the code is submitted in the view's lifecycle scope. Shorter input does nothing, and
 * the screen clears the field after a rejected code so a new one can be typed.
 */
public final class InputTextWatcher extends TextWatcherAdapter {
    public final OtpVerificationV4Fragment fragment;

    public InputTextWatcher(int kind, OtpVerificationV4Fragment fragment) {
        super(kind);
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        OtpVerificationV4Fragment fragment = this.fragment;
        PinEntryEditText pinEntry = (PinEntryEditText) fragment.binding.titleText;
        if (editable.length() == (int) pinEntry.maxLength) {
            CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), null, null, (scope, continuation) -> SubmitOtpCoroutineKt.submitOtp(fragment, editable, continuation), 3);
        }
    }
}
