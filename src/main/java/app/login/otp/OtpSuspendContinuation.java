/*
 * Stores the suspended state of fragment.verifyOtp between resumptions: a step label, a fragment,
 * a dialog and the last resumed result. invokeSuspend records the result and re-enters verifyOtp
 * with this object as its continuation.
 */
package app.login.otp;

import android.app.Dialog;

import com.torlarel.app.login.v4.OtpVerificationV4Fragment;

public final class OtpSuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public OtpVerificationV4Fragment savedFragment;
    public Dialog savedDialog;
    public Object result;
    public final OtpVerificationV4Fragment fragment;

    public OtpSuspendContinuation(OtpVerificationV4Fragment fragment, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit so verifyOtp resumes from the saved state.
        this.label |= Integer.MIN_VALUE;
        return this.fragment.verifyOtp(null, this);
    }
}
