/*
 * Zero-argument lazy initializer that returns the OfflineItemSyncer singleton for
 * SessionExecutors.sessionStoreLazy, so that object is resolved only when the lazy is first read.
 */
package app.sync;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import app.config.ConfigKeys;

public final class SessionStoreLazy extends Lambda implements Function0 {

    public static final SessionStoreLazy INSTANCE = new SessionStoreLazy(0);
    @Override
    public final Object invoke() {
        kotlin.Lazy cache = ConfigKeys.cache;
        return OfflineItemSyncer.INSTANCE;
    }

    public SessionStoreLazy(int arity) {
        super(arity);
    }
}
