/*
 * Writes one snapshot of the cached experiments to session_experiment_table, stamped with the
 * timestamp given at construction, but only when the session config is enabled. It keeps the last
 * getMaxCount() entries, counts how many were dropped, maps the record to content values and
 * inserts it on IBG-db-executor. The run blocks until that insert finishes. Failures in the
 * mapping or insert are logged, not thrown. When the config is disabled, only a debug message is
 * logged.
 */
package app.jalsato;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import app.config.ConfigKeys;
import app.core3.ErrorLogger;

import app.database.DatabaseProviders;
import app.exec.ThreadPools;
import app.common.ResultUtils;
import kotlin.Unit;
import app.errors.ErrorMessages;
import app.reactive.NullChecks;
import kotlin.ResultKt;
import app.sessionconfig.SessionConfig;
import logging.Logger2;
import core.cache.InstanceCache;
import database.ContentValuesBuilder;
import sqlite.SessionStateTask;
import database.InsertTask;
import db.SessionExperimentsMapper;
import experiments.ExperimentCache;
import session.model.SessionExperiments;

public final class ExperimentsSaver implements Runnable {

    /**
     * Copied unchanged into the SessionExperiments record.
     */
    public final long timestamp;

    public ExperimentsSaver(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Saves the cached experiments, keeping at most the configured count, when experiments are
     * enabled; otherwise logs that they weren't saved.
     */
    @Override public final void run() {
        kotlin.Lazy keys = ConfigKeys.cache;
        SessionConfig configurations = SessionConfig.INSTANCE;
        NullChecks.checkParameterNotNull("configurations", configurations);
        boolean isEnabled = configurations.isEnabled();
        // Stays null unless a record was built and the insert attempted, so null at the end means
        // experiments are disabled.
        Unit savedResult = null;
        SessionConfig invoke = isEnabled ? configurations : null;
        SessionExperiments experiments;
        if (invoke == null) {
            experiments = null;
        } else {
            int maxExperimentsCount = invoke.getMaxCount();
            InstanceCache.getInstance();
            List experimentsInCache = ExperimentCache.getExperiments();
            // The empty list is the fallback for a null cache and also the result when the max
            // count is zero.
            List experimentsToBeSaved = EmptyList.INSTANCE;
            if (experimentsInCache == null) {
                experimentsInCache = experimentsToBeSaved;
            }
            // Example: 7 cached with max 5 exceeds the limit, so the last 5 (indexes 2 to 6) are
            // kept and discardedCount is 2. With 5 cached, the list is saved as is.
            boolean isExceedingMaxCount = experimentsInCache.size() > maxExperimentsCount;
            if (isExceedingMaxCount) {
                // keep only the last maxExperimentsCount experiments
                if (maxExperimentsCount < 0) {
                    String message = "Requested element count " + maxExperimentsCount + " is less than zero.";
                    throw new IllegalArgumentException(message.toString());
                }
                if (maxExperimentsCount != 0) {
                    int size = experimentsInCache.size();
                    if (maxExperimentsCount >= size) {
                        experimentsToBeSaved = CollectionsKt.toList((Iterable) experimentsInCache);
                    } else if (maxExperimentsCount == 1) {
                        experimentsToBeSaved = CollectionsKt.listOf(CollectionsKt.last(experimentsInCache));
                    } else {
                        ArrayList lastExperiments = new ArrayList<>(maxExperimentsCount);
                        // Random-access lists are read by index; other lists are walked once with
                        // a list iterator starting at size minus max.
                        if (experimentsInCache instanceof RandomAccess) {
                            for (int index = size - maxExperimentsCount; index < size; index++) {
                                lastExperiments.add(experimentsInCache.get(index));
                            }
                        } else {
                            Iterator iterator = experimentsInCache.listIterator(size - maxExperimentsCount);
                            while (iterator.hasNext()) {
                                lastExperiments.add(iterator.next());
                            }
                        }
                        experimentsToBeSaved = lastExperiments;
                    }
                }
            } else {
                experimentsToBeSaved = experimentsInCache;
            }
            // Uses the full cached size; zero when nothing was trimmed.
            int discardedCount = isExceedingMaxCount ? experimentsInCache.size() - maxExperimentsCount : 0;

            experiments = new SessionExperiments(this.timestamp, experimentsToBeSaved, discardedCount);
        }
        if (experiments != null) {
            ((DatabaseProviders) SessionManager.dbHolder.getValue()).getClass();
            // The helper comes from a lazy value on DatabaseProviders; the line above reads the
            // dbHolder lazy first and throws if it holds null.
            SessionStateTask databaseHelper = (SessionStateTask) DatabaseProviders.helper.getValue();
            Object result;
            try {
                // get() blocks this thread until the insert on IBG-db-executor completes, and a
                // null row id becomes -1. Any throwable from mapping, submission, interruption or
                // the insert is caught and stored as a failure result.
                ContentValuesBuilder map = SessionExperimentsMapper.toContentValues(experiments);
                databaseHelper.getClass();
                // insert data
                Long l = (Long) ThreadPools.getExecutor("IBG-db-executor").submit((java.util.concurrent.Callable) new InsertTask(databaseHelper, "session_experiment_table", map, 1)::execute).get();
                result = l == null ? -1L : l.longValue();
            } catch (Throwable th) {
                result = ResultKt.createFailure(th);
            }
            // Only a failure result yields a throwable; it is logged to ErrorLogger and under
            // IBG-Core, and the run still counts as saved.
            Throwable exceptionOrNull = ResultUtils.exceptionOrNull(result);
            if (exceptionOrNull != null) {
                String msg = ErrorMessages.messageWithCause("something went wrong while inserting experiments", exceptionOrNull);
                ErrorLogger.logError(0, msg, exceptionOrNull);
                Logger2.logError("IBG-Core", msg, exceptionOrNull);
            }
            savedResult = Unit.INSTANCE;
        }
        // Reached only when the config was disabled, because a failed insert still sets
        // savedResult.
        if (savedResult == null) {
            SessionManager sessionManager2 = SessionManager.INSTANCE;
            Logger2.logDebug("IBG-Core", "experiments weren't saved as Experiments seems to be disabled for your Instabug company account. Please contact support for more information.");
        }
    }
}
