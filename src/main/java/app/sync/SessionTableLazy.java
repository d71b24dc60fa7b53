/*
 * Zero-argument lazy initializer that returns the SessionStoreImpl singleton.
 * SessionCleanup.sessionTableLazy wraps it, and both the cleanup and SessionSync read that lazy to
 * query and delete session rows.
 */
package app.sync;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import app.config.ConfigKeys;

public final class SessionTableLazy extends Lambda implements Function0 {

    public static final SessionTableLazy INSTANCE = new SessionTableLazy(0);
    @Override
    public final Object invoke() {
        kotlin.Lazy cache = ConfigKeys.cache;
        return app.storage.SessionStoreImpl.INSTANCE;
    }

    public SessionTableLazy(int arity) {
        super(arity);
    }
}
