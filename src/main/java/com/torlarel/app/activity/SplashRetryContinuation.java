/*
 * Continuation for SplashActivity.proceedToHome. When resumed it stores the result, marks state
 * with the sign bit and re-enters proceedToHome on the owner with null and itself as arguments.
 */
package com.torlarel.app.activity;

import com.torlarel.app.model.AppVersion;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SplashRetryContinuation extends ContinuationImpl {
    public int state;
    public SplashActivity activity;
    public AppVersion appVersion;
    public Object result;
    public final SplashActivity owner;

    public SplashRetryContinuation(SplashActivity splashActivity, Continuation continuation) {
        super(continuation);
        this.owner = splashActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR leaves the low bits intact, so a state of 2 becomes 0x80000002.
        this.state |= Integer.MIN_VALUE;
        int i = SplashActivity.DEFAULT_STATE;
        return this.owner.proceedToHome(null, this);
    }
}
