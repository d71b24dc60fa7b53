/*
 * Drives session replay's lifecycle in response to core events. onNext puts each event on an
 * ordered executor keyed "SR-ordered-exec". A session start resets storage counters, finalizes
 * sessions left RUNNING, records new metadata and may promote OFFLINE sessions to READY_FOR_SYNC;
 * a session end waits on pending log work and then queues an end task. Configuration fetches
 * re-read settings and then either start a session from the current v3 session or, when disabled,
 * clear replay files and metadata. Directory work goes through the directory's executor keyed
 * "SR-dir-exec", and several steps block on its futures.
 */
package norlavo;

import app.data2.SurveyActions;
import app.exec.OrderedExecutor;
import app.exec.TaskExecutor;
import app.measurement.DispatchTask;
import app.settings2.ValueMap;
import collections.CollectionSizes;
import collections.EmptyListValue;
import collections.MapConversions;
import app.store.SdkSettings;
import com.instabug.library.util.TimeUtils;
import common.Closeables;
import common.ErrorReporter;
import configurations.ConfigurationsHandler;
import configurations.SessionReplayConfigurations;
import corelog.CoreLogger;
import database.ContentValuesBuilder;
import database.EncryptedCursor;
import sqlite.SessionStateTask;
import delegation.DelegatedProperty;
import events.FeaturesFetched;
import events.SessionEnded;
import events.SessionEvent;
import events.SessionStarted;
import events.CoreEvent;
import fileactions.SessionDirectoryAction;
import flags.FeatureFlags;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import kotlin.Lazy;
import lang.NoValue;
import app.common.ResultUtils;
import logging.DebugLogger;
import org.json.JSONObject;
import kotlin.ResultKt;
import app.delegates.PreferenceDelegate;
import providers.CoreProviders;
import app.query.QueryHelper;
import registry.ConfigurationsRegistry;
import app.crashes.CrashHelper;
import session.model.InMemorySession;
import sessionsettings.SessionSettings;
import sessionv3.V3SessionTracker;
import subscription.Subscriber;
import checks.Preconditions;

public final class NorlaVoFeature implements Subscriber {
    public final ArtifactTask filesConfig;
    public final ConfigurationsHandler configurations;
    public final ArtifactTask sessionContext;
    public final NorlaVoDirectory filesDirectory;
    public final TaskExecutor orderedExecutor;
    public final SessionMetadataStore metadataHandler;
    public final ScreenshotStorageGuard sessionStats;
    public final ConfigurationsRegistry featureRegistry;
    /**
     * Awaited and then cleared when a session ends; null means there is nothing to wait for.
     */
    public Future pendingLogsFuture;
    public final NorlaVoManager manager;

    /**
     * Casts each shared component from the bundle to its concrete type, so a bundle holding other
     * types fails here with ClassCastException.
     */
    public NorlaVoFeature(android.support.v4.media.SessionReplayComponents d) {
        this.sessionContext = (ArtifactTask) d.sessionContext;
        this.filesDirectory = (NorlaVoDirectory) d.filesDirectory;
        this.manager = (NorlaVoManager) d.manager;
        this.sessionStats = (ScreenshotStorageGuard) d.storageGuard;
        this.orderedExecutor = (TaskExecutor) d.orderedExecutor;
        this.metadataHandler = (SessionMetadataStore) d.metadataStore;
        this.filesConfig = (ArtifactTask) d.filesConfig;
        this.configurations = (ConfigurationsHandler) d.configurations;
        this.featureRegistry = FeatureFlags.getConfigurationsRegistry();
    }

    /**
     * SessionStarted events start a session, the SessionEnded singleton (matched by equality) ends
     * one, and every other event is ignored.
     */
    public static final void handleSessionEvent(NorlaVoFeature feature, SessionEvent sessionEvent) throws InterruptedException, ExecutionException {
        if (sessionEvent instanceof SessionStarted) {
            feature.startNewSession((SessionStarted) sessionEvent);
        } else if (Objects.equals(sessionEvent, SessionEnded.INSTANCE)) {
            DebugLogger.debug("Running session ended, waiting on pending logs", "IBG-SR");
            Future future = feature.pendingLogsFuture;
            if (future != null) {
                // Blocks until pending log work completes, so the end task is not queued ahead of
                // it; a failure in that work surfaces as ExecutionException.
                NoValue result = (NoValue) future.get();
            }
            feature.pendingLogsFuture = null;
            // The end task goes on the same keyed executor as event handling.
            SessionEndTask endTask = new SessionEndTask(feature);
            ((OrderedExecutor) feature.orderedExecutor).executeKeyed(endTask, "SR-ordered-exec");
        }
    }

    /**
     * Flags are applied first so the enabled check sees current values; a disabled feature returns
     * before any file or database work.
     */
    public final void startNewSession(SessionStarted startEvent) throws InterruptedException, ExecutionException {
        DebugLogger.debug("New session is starting", "IBG-SR");
        applyFeatureFlags();
        if (!((SessionReplayConfigurations) this.configurations).isEnabled()) {
            DebugLogger.debug("== Feature disabled, aborting starting process", "IBG-SR");
            return;
        }
        String sessionId = startEvent.sessionId;
        NorlaVoDirectory directory = this.filesDirectory;
        directory.deleteSpanDirectory(sessionId);
        SurveyActions action = new SurveyActions(8);
        SafeDirectoryTask dirTask = new SafeDirectoryTask(action, directory);
        // The directory task runs on the directory executor, and its Long result read below
        // becomes the aggregate byte count.
        FutureTask future = ((OrderedExecutor) directory.executor).submitForKey("SR-dir-exec", dirTask);
        ScreenshotStorageGuard stats = this.sessionStats;
        // Per-session counters are reset while the directory task runs; only the aggregate comes
        // from that task.
        stats.lastSnapshotTime = TimeUtils.currentTimeMillis();
        stats.screenshotCount = 0;
        stats.logBytes = 0L;
        stats.screenshotBytes = 0L;
        // Blocking read; a null result keeps the previous aggregate value.
        Number value = (Long) future.get();
        if (value != null) {
            stats.aggregateBytes = value.longValue();
        }
        // Integer division truncates, so 5,767,168 bytes logs as 5MB.
        DebugLogger.debug("== Aggregate bytes count -> " + stats.aggregateBytes / 1048576L + "MB(s)", "IBG-SR");
        stats.running = true;
        // RUNNING sessions are finalized before the new RUNNING row is inserted, so the session
        // being started is never finalized here.
        finalizeOldSessions();
        String sessionId2 = startEvent.sessionId;
        long startTime = startEvent.startTime;
        int partialId = startEvent.partialId;
        SessionMetadataStore store = this.metadataHandler;
        Object insertResult;
        try {
            SessionStateTask database = store.database;
            ContentValuesBuilder values = new ContentValuesBuilder();
            values.putString("suuid", sessionId2, true);
            values.putLong("start_time", startTime, true);
            // The int partial id is stored as unsigned, so -1 becomes 4294967295.
            values.putLong("partial_id", partialId & 0xffffffffL, true);
            values.putString("status", "RUNNING", true);
            insertResult = database.insert("session_replay_metadata", values);
        } catch (Throwable t) {
            // Insert errors are captured as a failed result and only logged, so session start goes
            // on without a metadata row.
            insertResult = ResultKt.createFailure(t);
        }
        CrashHelper.logFailure(insertResult, "Failed to insert SR session metadata", false, 6);
        ArtifactTask context = this.sessionContext;
        SessionMetadataStore contextStore = (SessionMetadataStore) context.secondary;
        SessionReplayConfigurations contextConfigurations = (SessionReplayConfigurations) context.primary;
        DelegatedProperty[] properties = SessionReplayConfigurations.delegatedProperties;
        DelegatedProperty property = properties[14];
        PreferenceDelegate lastSyncTime = contextConfigurations.lastSyncTime;
        // A zero last-sync time is set to now, so unless the interval is zero the first session
        // cannot promote offline sessions.
        if (((Number) lastSyncTime.getValue(contextConfigurations, property)).longValue() == 0L) {
            long currentTimeMillis = TimeUtils.currentTimeMillis();
            lastSyncTime.setValue(properties[14], currentTimeMillis);
        }
        // Example: an interval of 30 minutes is 1,800,000 ms, so with 2,000,000 ms elapsed every
        // OFFLINE session is marked READY_FOR_SYNC; the last-sync time is not advanced here.
        long elapsed = TimeUtils.currentTimeMillis() - ((Number) lastSyncTime.getValue(contextConfigurations, properties[14])).longValue();
        // offline sessions become ready for sync once the configured interval (in minutes) has passed
        if (((Number) contextConfigurations.syncIntervalMinutes.getValue(contextConfigurations, properties[1])).intValue() * 60000L <= elapsed) {
            Iterator iterator = contextStore.getSessions("OFFLINE").iterator();
            while (iterator.hasNext()) {
                contextStore.updateSessionStatus(((NorlaVoMetadata) iterator.next()).uuid, "READY_FOR_SYNC");
            }
        }
        // Cleanup is scheduled on every enabled session start, whether or not any session was
        // promoted.
        this.manager.scheduleCleanup();
    }

    /**
     * Hands each event to a DispatchTask run on the executor keyed "SR-ordered-exec", the same key
     * used for session end tasks, so the caller's thread does no handling.
     */
    @Override
    public final void onNext(Object object) {
        CoreEvent event = (CoreEvent) object;
        DispatchTask task = new DispatchTask(this.orderedExecutor, "IBG-SR", "Failure while handling new event", event, this, 7);
        ((OrderedExecutor) this.orderedExecutor).executeKeyed(task, "SR-ordered-exec");
    }

    /**
     * Parse or read errors are reported and logged, but the rest still runs: flags are re-applied
     * and the enabled state is checked again.
     */
    public static final void onConfigurationsFetched(NorlaVoFeature feature, FeaturesFetched event) throws InterruptedException, ExecutionException {
        DebugLogger.debug("Features configurations fetched, processing new configurations", "IBG-SR");
        ConfigurationsHandler configurations = feature.configurations;
        String configJson = event.response;
        SessionReplayConfigurations impl = (SessionReplayConfigurations) configurations;
        Object result;
        try {
            JSONObject object = new JSONObject(configJson);
            impl.readConfiguration(object);
            result = impl.readExtendedConfiguration(object);
        } catch (Throwable t) {
            result = ResultKt.createFailure(t);
        }
        Throwable error = ResultUtils.exceptionOrNull(result);
        if (error != null) {
            String message = Preconditions.formatError("Something Went Wrong While Handling Session Replay Configurations Change", error);
            ErrorReporter.report(0, message, error);
            CoreLogger.error("IBG-Core", message, error);
        }
        DebugLogger.debug("== Handling feature configuration changes", "IBG-SR");
        feature.applyFeatureFlags();
        boolean disabled = !((SessionReplayConfigurations) feature.configurations).isEnabled();
        Lazy configurationLazy = CoreProviders.configurationLazy;
        boolean settingsDisabled = !SessionSettings.current.isEnabled();
        Object value = null;
        // A start is attempted only when both the replay configuration and the session settings
        // are enabled.
        if (!disabled && !settingsDisabled) {
            NorlaVoDirectory directory = feature.filesDirectory;
            TaskExecutor executor = directory.executor;
            SafeFileTask fileTask = new SafeFileTask("Failure while retrieving current dir", directory, 1);
            String message;
            // A non-null current session directory means a session is already running, so none is
            // started.
            if ((SessionFiles) ((OrderedExecutor) executor).submitForKey("SR-dir-exec", fileTask).get() != null) {
                message = "== A session already running, aborting session starting attempt";
            } else {
                V3SessionTracker tracker = V3SessionTracker.INSTANCE;
                InMemorySession session = V3SessionTracker.currentSession;
                if (session != null) {
                    // A session whose start time is unset counts as no session.
                    if (session.startTime.isUnset()) {
                        session = null;
                    }
                    if (session != null) {
                        long startMicros = session.startTime.timestampMicros;
                        // The start time is kept in microseconds; for example 1,700,000 µs becomes
                        // 1,700 ms for SessionStarted.
                        long startMillis = TimeUnit.MICROSECONDS.toMillis(startMicros);
                        String sessionId = session.sessionId;
                        int randomId = session.randomId;
                        feature.startNewSession(new SessionStarted(randomId, startMillis, sessionId));
                        value = NoValue.INSTANCE;
                    }
                }
                // Value is set only after startNewSession ran, which skips the "v3 is not started"
                // log.
                if (value != null) {
                    return;
                }
                message = "== Starting new session is not possible, v3 is not started";
            }
            DebugLogger.debug(message, "IBG-SR");
        } else {
            DebugLogger.debug("== Feature is disabled, cleansing old files", "IBG-SR");
            // Called with null rather than one session id, after which the stats stop reporting a
            // running session.
            feature.filesDirectory.deleteSpanDirectory(null);
            feature.sessionStats.running = false;
            SessionMetadataStore store = feature.metadataHandler;
            Object queryResult = EmptyListValue.INSTANCE;
            try {
                // Every metadata row is read; the cursor is closed on both success and failure,
                // and a query failure becomes a failed result.
                EncryptedCursor cursor = QueryHelper.query(store.database, "session_replay_metadata", null, null, null, null, 126);
                if (cursor != null) {
                    ArrayList sessions;
                    try {
                        sessions = SessionMetadataStore.readMetadataList(cursor);
                    } catch (Throwable t) {
                        Closeables.closeFinally(cursor, t);
                        throw t;
                    }
                    Closeables.closeFinally(cursor, null);
                    queryResult = sessions;
                }
            } catch (Throwable t) {
                queryResult = ResultKt.createFailure(t);
            }
            Iterable metadataList = (List) CrashHelper.unwrapResult(queryResult, "Failed to query SR sessions");
            ArrayList ids = new ArrayList<>(CollectionSizes.sizeOrDefault(metadataList));
            for (NorlaVoMetadata metadata : (Iterable<NorlaVoMetadata>) metadataList) {
                ids.add(metadata.uuid);
            }
            // Each session's directory action is awaited before its metadata row is deleted, so a
            // row is removed only after the action for that id completes.
            for (String id : (ArrayList<String>) ids) {
                SessionDirectoryAction action = new SessionDirectoryAction(id, 1);
                feature.filesDirectory.runOnDirectory(action).get();
                store.deleteSessionMetadata(id);
            }
        }
    }

    /**
     * Collects the id of every RUNNING session, hands the ids with the files config to the
     * directory and waits; each id the task returns is marked OFFLINE, and a null result changes
     * no status.
     */
    public final void finalizeOldSessions() throws InterruptedException, ExecutionException {
        DebugLogger.debug("== Finalizing old sessions", "IBG-SR");
        String[] statuses = {"RUNNING"};
        SessionMetadataStore store = this.metadataHandler;
        Iterable sessions = store.getSessions(statuses);
        ArrayList metadataUUIDList = new ArrayList<>(CollectionSizes.sizeOrDefault(sessions));
        for (NorlaVoMetadata metadata : (Iterable<NorlaVoMetadata>) sessions) {
            metadataUUIDList.add(metadata.uuid);
        }
        ArtifactTask task = new ArtifactTask(metadataUUIDList, this.filesConfig);
        Iterable sessionsToRetainLogs = (List) this.filesDirectory.runOnDirectory(task).get();
        if (sessionsToRetainLogs != null) {
            for (String id : (Iterable<String>) sessionsToRetainLogs) {
                store.updateSessionStatus(id, "OFFLINE");
            }
        }
    }

    /**
     * Copies the SDK settings container's entries into the configurations when a container exists,
     * then registers the configurations with the feature registry in either case.
     */
    public final void applyFeatureFlags() {
        ValueMap map = SdkSettings.getInstance().container;
        ConfigurationsHandler configurations = this.configurations;
        if (map != null) {
            Map dataMap = MapConversions.toMap(map.entries);
            ((SessionReplayConfigurations) configurations).applyValues(dataMap);
        }
        this.featureRegistry.register(configurations);
    }
}
