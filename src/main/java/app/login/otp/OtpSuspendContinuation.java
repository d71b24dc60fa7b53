package app.login.otp;

import android.app.Dialog;

import com.torlarel.app.login.v4.OtpVerificationV4Fragment;

/**
 * Continuation state for OtpVerificationV4Fragment.verifyOtp. It keeps the fragment and dialog
 * across a suspension and holds the value it resumes with.
 */
public final class OtpSuspendContinuation extends hv.c_2 {
    public int label;
    public OtpVerificationV4Fragment savedFragment;
    public Dialog savedDialog;
    public Object result;
    public final OtpVerificationV4Fragment fragment;

    public OtpSuspendContinuation(OtpVerificationV4Fragment fragment, fv.e_2 continuation) {
        super(continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object p(Object obj) {
        // verifyOtp reads the resumed value from here.
        this.result = obj;
        // Sets the sign bit so verifyOtp resumes from the saved state.
        this.label |= Integer.MIN_VALUE;
        return OtpVerificationV4Fragment.verifyOtp(this.fragment, null, this);
    }
}
