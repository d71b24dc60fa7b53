/*
 * Zero-argument lazy initializer that returns the SessionSync singleton.
 * SessionExecutors.sessionSyncLazy wraps it, so the sync object is first reached on the lazy's
 * first read.
 */
package app.sync;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import app.config.ConfigKeys;

public final class SessionSyncLazy extends Lambda implements Function0 {

    public static final SessionSyncLazy INSTANCE = new SessionSyncLazy(0);
    @Override
    public final Object invoke() {
        kotlin.Lazy cache = ConfigKeys.cache;
        return SessionSync.INSTANCE;
    }

    public SessionSyncLazy(int arity) {
        super(arity);
    }
}
