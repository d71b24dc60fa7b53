/*
 * Handles clicks on the OTP verification screen, where the int given at construction selects the
 * behaviour. The listener keeps the fragment so that both branches can reach its activity, view
 * binding and resend timer. The resend branch runs its steps in this order: disable and dim the
 * resend view, replace any running cooldown timer, show a loader dialog, then launch requestOtp
 * with that dialog in the view's lifecycle scope.
 */
package app.login.otp;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.torlarel.app.login.v4.OtpVerificationV4Fragment;

import androidx.lifecycle.LifecycleOwnerKt;

import app.core3.CoroutineBuilders;

import app.feed.ui.CooldownTimer;

import app.ui.AppDialogs;

public final class OtpClickListener implements View.OnClickListener {
    public final int action;

    public final OtpVerificationV4Fragment fragment;

    public OtpClickListener(OtpVerificationV4Fragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        OtpVerificationV4Fragment fragment = this.fragment;
        // Action 0 goes back; any other action resends the code.
        if (action == 0) {
            fragment.requireActivity().onBackPressed();
        } else {
            ((TextView) fragment.binding.mediaView).setClickable(false);
            ((TextView) fragment.binding.mediaView).setAlpha(0.5f);
            // Cancel the old timer before the field is overwritten. Otherwise it would keep
            // running with no reference left to stop it.
            CountDownTimer countDownTimer = fragment.resendTimer;
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            fragment.resendTimer = new CooldownTimer(fragment).start();
            Dialog showLoaderDialog = AppDialogs.showLoaderDialog(fragment.getActivity());
            // The lifecycle scope of the view owner cancels the coroutine when the view is
            // destroyed. The dialog shown above is passed to requestOtp.
            CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), null, null, (scope, continuation) -> RequestOtpCoroutineKt.requestOtp(fragment, showLoaderDialog, continuation), 3);
        }
    }
}
