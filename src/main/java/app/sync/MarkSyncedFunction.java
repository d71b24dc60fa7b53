package app.sync;

import java.util.List;

import runtime.FunctionLambda;

import functions.ContentClickListener;

import base.LazyValue;
import base.Unit;

import config.ConfigKeys;

import session.SessionStatus;

import database.SessionDao;
import database.SessionDatabase;

import app.reactive.NullChecks;

public final class MarkSyncedFunction extends FunctionLambda implements ContentClickListener {
    public static final MarkSyncedFunction INSTANCE = new MarkSyncedFunction(1);

    @Override
    public final Object invoke(Object value) {
        List<String> ids = (List<String>) value;
        // ids must be a non-null List of String.
        NullChecks.checkParameterNotNull("ids", ids);
        LazyValue config = ConfigKeys.lazyConfig;
        // Reads the database through SessionCleanup.store, not OfflineItemSyncer's lazy value.
        SessionDatabase sessions = (SessionDatabase) SessionCleanup.store.getValue();
        ((SessionDao) sessions).updateStatus(
                SessionStatus.READY_FOR_SYNC,
                SessionStatus.SYNCED,
                ids);
        // Runs after the status update, so plugins see the ids already marked SYNCED.
        SessionCleanup.notifyPluginsAndClear(ids);
        return Unit.INSTANCE;
    }

    public MarkSyncedFunction(int arity) {
        super(arity);
    }
}
