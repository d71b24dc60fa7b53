/*
 * Continuation object for a suspending call on the OTP verification fragment. When it is resumed,
 * invokeSuspend keeps the delivered value in result, sets the top bit of resultBits, and calls
 * checkAuthentication again with null as the first argument and this object as its continuation.
 */
package app.login2;

import android.app.Dialog;

import com.torlarel.app.login.v3.OtpVerificationFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OtpVerificationContinuation extends ContinuationImpl {
    public int resultBits;
    public Object result;
    public Dialog dialog;
    public final OtpVerificationFragment fragment;
    public OtpVerificationFragment ownerFragment;

    public OtpVerificationContinuation(OtpVerificationFragment otpVerificationFragment, Continuation continuation) {
        super(continuation);
        this.fragment = otpVerificationFragment;
    }

    // Stores the resumed value and re-enters the suspended call.
    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing Integer.MIN_VALUE sets only the sign bit and leaves the other bits in resultBits
        // as they were.
        this.resultBits |= Integer.MIN_VALUE;
        return this.fragment.checkAuthentication(null, this);
    }
}
