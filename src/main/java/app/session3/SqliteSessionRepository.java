/*
 * Keeps APM session records in the SQLite table apm_session_table, limited to rows whose
 * core_session_version is V2, and tracks the current session in memory. Reads fetch a
 * DatabaseProvider from ServiceLocator on each call, do nothing when it is absent, log failures
 * and fall back to null or an empty list. Deletion, filtering and the store limit run as task
 * objects, with exceptions reported or a default returned through a SafeRunner. The current
 * session is written under the instance lock by setCurrentSession and read by the synchronized
 * getCurrentSessionLocked, which gates storeSession.
 */
package app.session3;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;

import app.core3.ErrorLogger;
import app.database.schema.DatabaseProvider;
import app.exec.ThreadPools;
import app.flags.FeatureFlags;
import app.flags.SessionConfigHolder;
import app.instabug.core2.ServiceLocator;
import app.task3.ActionTask;

import com.torlarel.app.activity.StoreDetailItemBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

import sessiontasks.EnforceStoreLimitTask;
import sessiontasks.FilterSessionsTask;

import safety.SafeRunner;

import composite.CompositeHandler;

import reporting.ErrorReporter;

import apm.SessionData;

import session.Session;

import settings.SettingsStore;

import runnables.FieldBuilder;

import logging.Logger;

import sqlite.SessionStateTask;

public final class SqliteSessionRepository implements SessionRepository {

    public final SessionConfigHolder configHolder;
    public final FeatureFlags preferencesHolder;
    public final Logger logger;
    public final Executor executor;
    public final CompositeHandler storage;
    public final SafeRunner errorHandler;
    public volatile SessionData currentSession;
    /**
     * storeSession assigns it only while null and does nothing while it is set.
     */
    public Runnable pendingTask;

    public SqliteSessionRepository(FeatureFlags configHolder, FeatureFlags preferencesHolder, CompositeHandler storage, SafeRunner errorHandler, Logger logger) {
        this.configHolder = configHolder;
        this.preferencesHolder = preferencesHolder;
        this.storage = storage;
        this.errorHandler = errorHandler;
        this.logger = logger;
        // The executor is obtained while holding the ServiceLocator class lock.
        synchronized (ServiceLocator.class) {
            this.executor = ThreadPools.getExecutor();
        }
    }

    /**
     * Locks the same monitor as getCurrentSessionLocked, so a read through that method never
     * overlaps a write through this one.
     */
    public static void setCurrentSession(SqliteSessionRepository repository, SessionData sessionData) {
        synchronized (repository) {
            repository.currentSession = sessionData;
        }
    }

    @Override
    public final SessionData getSessionById(String id) {
        try {
            final CompositeHandler compositeHandler = this.storage;
            DatabaseProvider databaseProvider = ServiceLocator.getDatabaseManager();
            Cursor cursor = null;

            if (databaseProvider == null) {
                return null;
            }

            SessionStateTask sessionStateTask = databaseProvider.getSessionStateTask();
            String[] selectionArgs = {id, "V2"};

            try {
                // Picks the next session after the given id in ascending order, limit one; the
                // newest row is skipped unless its duration is set, so an unfinished latest
                // session is not returned.
                cursor = sessionStateTask.queryWithLimit("apm_session_table", null, "session_id > ? and core_session_version = ?  and (session_id not in (select MAX(session_id) from apm_session_table) or (session_id in(select MAX(session_id) from apm_session_table) and (duration not null)))", selectionArgs, "session_id ASC", "1");
                SessionData sessionData = null;
                // An empty result gives null.
                if (cursor != null && cursor.moveToFirst()) {
                    sessionData = CompositeHandler.readSessionFromCursor(cursor);
                }

                synchronized (sessionStateTask) {
                }
                return sessionData;
            } catch (Exception e) {
                // Failures are logged to the storage's secondary logger and to ErrorLogger, then
                // reported as null; the cursor is closed in finally on every path.
                Logger logger = (Logger) compositeHandler.secondary;
                StringBuilder sb = new StringBuilder("Error while getting next session: ");
                sb.append(e.getMessage());
                logger.error(sb.toString(), e);
                ErrorLogger.log(0, "Error while getting next session: " + e.getMessage(), e);
                return null;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } catch (Throwable throwable) {
            // Anything else escaping, including checked throwables, is rethrown unwrapped.
            throw rethrow(throwable);
        }
    }

    @Override
    public final void storeSession(final Session session) {
        FeatureFlags featureFlags = (FeatureFlags) this.configHolder;
        // A task starts only with APM enabled, no current session and none pending; pendingTask is
        // set before run, so a nested or repeated call sees it and skips.
        if (featureFlags.isApmEnabled() && getCurrentSessionLocked() == null && this.pendingTask == null) {
            this.pendingTask = new ActionTask(this, 10, session);
            if (featureFlags.isApmEnabled()) {
                this.pendingTask.run();
            }
        }
    }

    @Override
    public final void deleteSessions(final int count) {
        final SafeRunner safeRunner = this.errorHandler;
        FieldBuilder fieldBuilder = new FieldBuilder(count, this);
        try {
            // Runs synchronously; a failure is passed to errorHandler's reporter and not rethrown.
            fieldBuilder.execute();
        } catch (Exception e) {
            ((ErrorReporter) safeRunner.reporter).report(e);
        }
    }

    @Override
    public final ArrayList getSessionsToSync() {
        CompositeHandler compositeHandler = this.storage;
        final DatabaseProvider databaseProvider = ServiceLocator.getDatabaseManager();
        ArrayList sessions = new ArrayList();

        if (databaseProvider != null) {
            final SessionStateTask sessionStateTask = databaseProvider.getSessionStateTask();
            String[] selectionArgs = {String.valueOf(0), "V2"};
            Cursor cursor = null;
            try {
                // Selects every V2 row with sync_status 0, that is, not yet set to 1 by
                // markSynced.
                cursor = sessionStateTask.query("apm_session_table", null, "sync_status = ? and core_session_version = ?", selectionArgs, null);
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        sessions.add(CompositeHandler.readSessionFromCursor(cursor));
                    } while (cursor.moveToNext());
                }

                synchronized (sessionStateTask) {
                }
            } catch (Exception e) {
                // On error, rows read before the failure stay in the returned list.
                Logger logger = (Logger) compositeHandler.secondary;
                StringBuilder sb = new StringBuilder("Error while getting ready to sync sessions: ");
                sb.append(e.getMessage());
                logger.error(sb.toString(), e);
                ErrorLogger.log(0, "Error while getting ready to sync sessions: " + e.getMessage(), e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        return sessions;
    }

    @Override
    public final SessionData getCurrentSession() {
        return getCurrentSessionLocked();
    }

    @Override
    public final void markSynced(ArrayList sessionIds) {
        DatabaseProvider databaseProvider = ServiceLocator.getDatabaseManager();

        if (databaseProvider != null) {
            SessionStateTask sessionStateTask = databaseProvider.getSessionStateTask();
            ContentValues contentValues = new ContentValues();
            contentValues.put("sync_status", (Integer) 1);
            // One update per id; each element must be a String, since it is cast before binding.
            Iterator it = sessionIds.iterator();
            while (it.hasNext()) {
                sessionStateTask.update("apm_session_table", contentValues, "session_id in (?)", new String[]{(String) it.next()});
            }

            synchronized (sessionStateTask) {
            }
        }
    }

    public final void deleteSessionList(final List list) {
        CompositeHandler compositeHandler = this.storage;
        // Uses the storage's primary SafeRunner, not errorHandler, for reporting.
        SafeRunner safeRunner = (SafeRunner) compositeHandler.primary;
        StoreDetailItemBinding storeDetailItemBinding = new StoreDetailItemBinding(compositeHandler, 19, list);
        try {
            storeDetailItemBinding.execute();
        } catch (Exception e) {
            ((ErrorReporter) safeRunner.reporter).report(e);
        }
    }

    public final List filterSessions(List list) {
        CompositeHandler compositeHandler = this.storage;
        // An empty list is the fallback value given to callOrDefault.
        return (List) ((SafeRunner) compositeHandler.primary).callOrDefault(new FilterSessionsTask(compositeHandler, list, 1), Collections.emptyList());
    }

    public final synchronized SessionData getCurrentSessionLocked() {
        return this.currentSession;
    }

    public final void enforceStoreLimit() {
        FeatureFlags prefs1 = this.preferencesHolder;
        if (prefs1 != null) {
            SessionConfigHolder prefs2 = this.configHolder;
            if (prefs2 != null) {
                FeatureFlags prefs3 = (FeatureFlags) prefs2;
                SettingsStore prefs4 = prefs3.settings;
                // Runs only when SESSION_STORE_LIMIT_ENABLED is true in configHolder's settings;
                // the retained count defaults to 300 when the settings are missing.
                if (prefs4 != null && prefs4.getBoolean("SESSION_STORE_LIMIT_ENABLED", false)) {
                    SettingsStore prefs5 = prefs3.settings;
                    int retain = prefs5 != null ? prefs5.getInt("SESSION_STORE_LIMIT", 300) : 300;

                    // The task's count, with 0 as fallback, is added to the dropped total below.
                    int enforceStoreLimitTask = (Integer) ((SafeRunner) this.storage.primary).callOrDefault(new EnforceStoreLimitTask(retain), 0);

                    if (enforceStoreLimitTask > 0) {
                        SettingsStore prefs6 = prefs1.settings;
                        int n2;
                        if (prefs6 != null) {
                            n2 = prefs6.getInt("DROPPED_SESSION_COUNT_STORE_LIMIT", 0);
                        } else {
                            n2 = 0;
                        }

                        // Adds to the running total in preferencesHolder: a stored 5 plus 20
                        // dropped writes 25, applied asynchronously.
                        int dropped = n2 + enforceStoreLimitTask;
                        SharedPreferences.Editor prefs7 = prefs1.editor;
                        if (prefs7 != null) {
                            prefs7.putInt("DROPPED_SESSION_COUNT_STORE_LIMIT", dropped).apply();
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void resetSyncStatus() {
        // Delegates to the storage handler with 0.
        this.storage.setSortOrder(0);
    }

    /**
     * Because the cast to T is erased, the original throwable is thrown as-is without a
     * checked-exception declaration; the RuntimeException return type only lets callers write
     * throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
