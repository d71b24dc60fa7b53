/*
 * Provides a one-argument function that takes a list of session ids and moves the matching
 * sessions from READY_FOR_SYNC to SYNCED through the store held by SessionCleanup. It then passes
 * the same ids to SessionCleanup.notifyPluginsAndClear and returns Unit.
 */
package app.sync;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import java.util.List;



import kotlin.Lazy;
import kotlin.Unit;

import app.config.ConfigKeys;

import session.SessionStatus;

import database.SessionDao;
import database.SessionDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class MarkSyncedFunction extends Lambda implements Function1 {
    public static final MarkSyncedFunction INSTANCE = new MarkSyncedFunction(1);

    @Override
    public final Object invoke(Object value) {
        List<String> ids = (List<String>) value;
        // A null list throws here, before any status is changed.
        Intrinsics.checkNotNullParameter(ids, "ids");
        Lazy config = ConfigKeys.cache;
        SessionDatabase sessions = (SessionDatabase) SessionCleanup.store.getValue();
        ((SessionDao) sessions).updateStatus(
                SessionStatus.READY_FOR_SYNC,
                SessionStatus.SYNCED,
                ids);
        SessionCleanup.notifyPluginsAndClear(ids);
        return Unit.INSTANCE;
    }

    public MarkSyncedFunction(int arity) {
        super(arity);
    }
}
