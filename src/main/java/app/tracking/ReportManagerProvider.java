/*
 * Lazily builds the shared SessionController, caching it in ExecutorOwner under the string form of
 * its KClass, the same way NetworkManagerProvider does. A new controller gets the SessionStore
 * singleton and TerminationCleanup as its function argument. Lookup and creation run under the
 * ExecutorOwner monitor, so concurrent callers do not each create and cache a controller.
 */
package app.tracking;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.lang.ref.WeakReference;

import app.lambdas.KClassProvider;
import app.registry.ExecutorOwner;

import kotlin.jvm.internal.Intrinsics;
import app.session.SessionController;
import app.store.SessionStore;

public final class ReportManagerProvider extends Lambda implements Function0 {
    public static final ReportManagerProvider INSTANCE = new ReportManagerProvider(0);

    public ReportManagerProvider(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        ExecutorOwner cache = ExecutorOwner.INSTANCE;
        // The cleanup function is passed to any newly built controller below.
        TerminationCleanup cleanup = TerminationCleanup.INSTANCE;
        SessionController controller;

        synchronized (cache) {
            String key = KClassProvider.getKClass(SessionController.class).toString();
            Object cached = ExecutorOwner.lookup(key);
            if (cached == null) {
                controller = null;
            } else {
                controller = (SessionController) cached;
            }
            if (controller == null) {
                SessionStore store = SessionStore.getInstance();
                // A null SessionStore instance throws a NullPointerException naming getInstance()
                // here, before any controller is built.
                Intrinsics.checkNotNullExpressionValue(store, "getInstance()");

                controller = new SessionController(store, cleanup, null);
                // Stored weakly, so the cache alone does not keep the controller alive.
                ExecutorOwner.references.put(key, new WeakReference<>(controller));
            }
        }
        return controller;
    }
}
