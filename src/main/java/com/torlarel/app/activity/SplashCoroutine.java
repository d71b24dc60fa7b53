/*
 * Continuation for the suspend call SplashActivity.Companion.authenticateUser. When resumed it
 * keeps the incoming result, sets the sign bit of state and calls authenticateUser again with the
 * stored owner, null and itself.
 */
package com.torlarel.app.activity;

import com.torlarel.app.model.AppVersion;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SplashCoroutine extends ContinuationImpl {
    public int state;
    public SplashActivity activity;
    public AppVersion appVersion;
    public Object result;
    public final SplashActivity owner;

    public SplashCoroutine(SplashActivity splashActivity, Continuation continuation) {
        super(continuation);
        this.owner = splashActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit changes and the lower bits keep their value, so a state of 1 becomes
        // 0x80000001.
        this.state |= Integer.MIN_VALUE;
        return SplashActivity.Companion.authenticateUser(this.owner, null, this);
    }
}
