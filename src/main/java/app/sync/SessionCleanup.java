/*
 * Deletes sessions that are already synced, but only after every registered plugin has handled
 * their ids. clearSyncedSessions reads the SYNCED rows from the session store and hands their ids
 * to notifyPluginsAndClear. That method submits one SessionTask per plugin to the pool, blocks on
 * every future, and only then deletes the rows. The lazy fields are shared with SessionSync, which
 * reads the store, the config holder, the helper and the experiment store through them.
 */
package app.sync;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

import session.SessionStatus;
import app.plugins.CorePlugin;
import app.storage.SessionStore;
import app.storage.SessionStoreImpl;
import app.storage.SessionTask;
import app.threading.PoolProvider;

public abstract class SessionCleanup {

    public static final kotlin.Lazy sessionTableLazy;

    public static final kotlin.Lazy configLazy;

    public static final kotlin.Lazy helperLazy;

    public static final kotlin.Lazy experimentStoreLazy;

    /** The session database that MarkSyncedFunction moves rows in. */
    public static final kotlin.Lazy store = kotlin.LazyKt.lazy(SyncStateSupplier.INSTANCE);
    static {
        sessionTableLazy = kotlin.LazyKt.lazy(SessionTableLazy.INSTANCE);
        configLazy = kotlin.LazyKt.lazy(ConfigHolderLazy.INSTANCE);
        helperLazy = kotlin.LazyKt.lazy(HelperLazy.INSTANCE);
        experimentStoreLazy = kotlin.LazyKt.lazy(ExperimentStoreLazy.INSTANCE);
    }

    /**
     * Takes the first element of each returned pair as the session id. When there are no synced
     * rows, an empty list still goes through the plugins and then to deleteSessions.
     */
    public static void clearSyncedSessions() {
        SessionStore sessionStore = (SessionStore) sessionTableLazy.getValue();
        SessionStatus[] syncedStatuses = {SessionStatus.SYNCED};
        Iterable syncedSessions = ((SessionStoreImpl) sessionStore).getSessionsByStatus(syncedStatuses);
        ArrayList sessionIds = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(syncedSessions, 10));
        for (kotlin.Pair pair : (Iterable<kotlin.Pair>) syncedSessions) {
            sessionIds.add((String) pair.getFirst());
        }
        notifyPluginsAndClear(sessionIds);
    }

    /** Lets every plugin handle the given sessions, waits for all of them, then deletes the sessions. */
    public static void notifyPluginsAndClear(List list) {
        try {
            ArrayList plugins = com.instabug.library.core.plugin.PluginsManager.getPlugins();
            ArrayList futures = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(plugins, 10));
            for (CorePlugin plugin : (ArrayList<CorePlugin>) plugins) {
                futures.add(PoolProvider.submit(new SessionTask(plugin, list, 1)));
            }
            // Waiting on every future before the delete keeps the rows in place until all plugins
            // have finished. A failed task makes get throw, so the delete is skipped.
            for (Future future : (ArrayList<Future>) futures) {
                future.get();
            }
            ((SessionStoreImpl) (SessionStore) sessionTableLazy.getValue()).deleteSessions(list);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Throws any Throwable as it is, checked ones included, without wrapping it, by casting
     * through the type parameter.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
