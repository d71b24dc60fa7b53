package watchers;

import android.text.Editable;

import androidx.lifecycle.LifecycleOwnerKt;

import com.torlarel.app.customView.PinEntryEditText;
import com.torlarel.app.login.v3.OtpVerificationFragment;

import app.core3.CoroutineBuilders;
import text.TextWatcherAdapter;

/**
 * Watches the pin field of the SMS code screen (kind 4): once the field holds as many characters as
 * it has slots, the code is checked in the view's lifecycle scope. Shorter input does nothing, and
 * the screen clears the field after a rejected code so a new one can be typed.
 */
public final class TextChangeWatcher extends TextWatcherAdapter {
    public final OtpVerificationFragment fragment;

    public TextChangeWatcher(int kind, OtpVerificationFragment fragment) {
        super(kind);
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        OtpVerificationFragment fragment = this.fragment;
        PinEntryEditText pinEntry = (PinEntryEditText) fragment.binding.thumbnail;
        if (editable.length() == (int) pinEntry.maxLength) {
            String otp = editable.toString();
            CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), null, null, (scope, continuation) -> fragment.checkAuthentication(otp, continuation), 3);
        }
    }
}
