/*
 * Builds one batch of ready sessions and posts it to the sessions endpoint. syncSessions reads up
 * to the configured limit of READY_FOR_SYNC rows, asks each plugin on the pool for per-session
 * payloads, and loads the sessions' experiments. It then turns each session into a map of short
 * keys and hoists keys whose value is shared by every session into common fields. The batch is
 * posted unless the session controller reports its ids as rate limited. Failures of the query, the
 * plugins or the experiment lookup are logged and replaced by empty data, while other failures
 * propagate unchecked.
 */
package app.sync;

import android.content.Context;


import com.instabug.library.networkv2.NetworkManager;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Future;

import app.batch.SessionBatch;
import app.config.ConfigKeys;
import app.core2.SessionConfig;
import app.core2.SessionController;
import app.core2.SessionVersion;
import app.core3.ErrorLogger;
import app.core3.JsonConverter;
import kotlin.io.CloseableKt;
import sqlite.SessionStateTask;
import app.database.DbCursor;
import app.device.DeviceUtils;
import app.errors.ErrorMessages;
import logging.Logger2;
import app.model.AppData;
import session.model.KeyedJsonPayload;
import app.model.SessionData;
import session.model.SessionExperiments;
import app.model.SessionKind;
import app.model.SessionMetrics;
import session.SessionStatus;
import app.model.UserData;
import network.ApmSessionsUrl;
import network.Request;
import network.RequestBuilder;
import network.RequestHeader;
import app.plugins.CorePlugin;
import app.queries.DatabaseQueries;
import app.session4.SessionConfigHolder;
import app.session4.SessionConfigProvider;
import app.settings2.AppInfo;
import app.settings2.AppContextHolder;
import app.storage.ExperimentStore;
import app.storage.SessionStore;
import app.storage.SessionStoreImpl;
import app.storage.SessionTask;
import app.threading.PoolProvider;

import db.ExperimentCursorReader;

import org.json.JSONArray;
import org.json.JSONObject;


public final class SessionSync extends app.settings2.AppLocaleManager {

    public static final SessionSync INSTANCE = new SessionSync();

    @Override
    public final void start() {
        runTask(new app.task.BackgroundTask(15), "CORE");
    }

    /** Returns the cached session controller, creating and caching a new one when the weak reference is gone. */
    public static SessionController getSessionHandler() {
        // Looks up the controller under its class name in the shared ConfigKeys cache map. A
        // missing entry and an entry whose weak reference has been cleared both lead to building a
        // new controller.
        MarkSyncedFunction markSyncedFn = MarkSyncedFunction.INSTANCE;
        kotlin.Lazy cache = ConfigKeys.cache;
        Reference reference = (WeakReference) ((HashMap) cache.getValue()).get(SessionController.class.getName());
        Object cached;
        SessionController sessionController;
        if (reference != null && (cached = reference.get()) != null) {
            sessionController = (SessionController) cached;
        } else {
            sessionController = null;
        }
        if (sessionController == null) {
            SessionVersion version = SessionVersion.V3_SESSION;
            // The new controller gets a V3_SESSION config and MarkSyncedFunction. It is stored
            // only through a WeakReference, so the cache alone never keeps it alive.
            sessionController = new SessionController(new SessionConfig(version), markSyncedFn, version);
            ((HashMap) cache.getValue()).put(SessionController.class.getName(), new WeakReference<>(sessionController));
        }
        return sessionController;
    }

    /**
     * Blocks the caller for the whole sync: the plugin futures are awaited with get, and the
     * request is sent through doRequestOnSameThread.
     */
    public static void syncSessions() {
        try {
            kotlin.Lazy cache = ConfigKeys.cache;
            ((SessionStore) SessionCleanup.sessionTableLazy.getValue()).getClass();
            // A null limit passes a null limit string to the query, which applies no limit; a
            // limit of 50 is passed as "50".
            Integer sessionLimit = ((SessionConfigHolder) SessionCleanup.configLazy.getValue()).getSessionLimit();
            SessionStateTask databaseHelper = ConfigKeys.getDatabaseHelper();
            Object queryResult;
            try {
                // A failure while building the status filter or running the query is captured as a
                // Result failure rather than thrown, so the run continues with no sessions and
                // sends nothing.
                kotlin.Pair statusFilter = SessionStoreImpl.statusFilter(SessionStatus.READY_FOR_SYNC);
                queryResult = DatabaseQueries.query(databaseHelper, "session_table", null, null,
                        sessionLimit == null ? null : sessionLimit.toString(), statusFilter, 30);
            } catch (Throwable th) {
                queryResult = kotlin.ResultKt.createFailure(th);
            }
            Throwable queryError = app.common.ResultUtils.exceptionOrNull(queryResult);
            if (queryError != null) {
                String message = ErrorMessages.messageWithCause("Something went wrong while query sessions", queryError);
                ErrorLogger.log(0, message, queryError);
                Logger2.error("IBG-Core", message, queryError);
            }
            // A failed query and a query that returns a null cursor are treated the same: there
            // are no sessions.
            DbCursor dbCursor = (DbCursor) (queryResult instanceof kotlin.Result.Failure ? null : queryResult);
            Object sessions;
            if (dbCursor == null) {
                sessions = null;
            } else {
                // Each row becomes a SessionData through JsonConverter.toSession. The cursor is
                // closed on both the normal path and the error path, and a conversion error is
                // rethrown after the close.
                try {
                    ArrayList rows = new ArrayList<>();
                    sessions = rows;
                    while (dbCursor.cursor.moveToNext()) {
                        rows.add(JsonConverter.toSession(dbCursor));
                    }
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        CloseableKt.closeFinally(dbCursor, th);
                    }
                }
                CloseableKt.closeFinally(dbCursor, null);
            }
            // Null and empty results are both turned into null, and null is what later skips
            // building the batch. The empty list is also kept as the fallback when plugin
            // collection fails.
            kotlin.collections.EmptyList emptyList = kotlin.collections.EmptyList.INSTANCE;
            Object emptyFallback = emptyList;
            if (sessions == null) {
                sessions = emptyList;
            }
            if (((List) sessions).isEmpty()) {
                sessions = null;
            }
            Logger2.debug("IBG-Core",
                    sessions != null && !((Collection) sessions).isEmpty()
                    ? "Synced a batch of " + ((List) sessions).size() + " session/s."
                    : "No sessions ready for sync. Skipping...");
            SessionBatch batch;
            if (sessions == null) {
                batch = null;
            } else {
                // Serial ids are the keys for the experiment lookup, and string ids are the keys
                // for plugin data and the request. Both lists follow row order.
                ArrayList serialIds = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault((Iterable) sessions, 10));
                Iterator serialIterator = ((Iterable) sessions).iterator();
                while (serialIterator.hasNext()) {
                    serialIds.add(Long.valueOf(((SessionData) serialIterator.next()).serialId));
                }
                ArrayList sessionIds = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault((Iterable) sessions, 10));
                Iterator idIterator = ((Iterable) sessions).iterator();
                while (idIterator.hasNext()) {
                    sessionIds.add(((SessionData) idIterator.next()).id);
                }
                // Ask every plugin for its data about these sessions.
                Object moduleResult;
                try {
                    ArrayList plugins = com.instabug.library.core.plugin.PluginsManager.getPlugins();
                    ArrayList futures = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(plugins, 10));
                    // One SessionTask per plugin runs on the pool, built with 2 where
                    // SessionCleanup uses 1. Each future must yield a map from session id to
                    // KeyedJsonPayload, as the casts below require.
                    for (CorePlugin plugin : (ArrayList<CorePlugin>) plugins) {
                        futures.add(PoolProvider.submit(new SessionTask(plugin, sessionIds, 2)));
                    }
                    ArrayList results = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(futures, 10));
                    moduleResult = results;
                    // Futures are awaited in plugin order. If any plugin fails, the whole
                    // collection becomes a failure and no plugin data is used for this batch.
                    for (Future future : (ArrayList<Future>) futures) {
                        results.add((Map) future.get());
                    }
                } catch (Throwable th) {
                    moduleResult = kotlin.ResultKt.createFailure(th);
                }
                Throwable moduleError = app.common.ResultUtils.exceptionOrNull(moduleResult);
                if (moduleError != null) {
                    String message = ErrorMessages.messageWithCause("couldn't collect data from other modules ", moduleError);
                    ErrorLogger.log(0, message, moduleError);
                    Logger2.error("IBG-Core", message, moduleError);
                }
                Throwable collectError = app.common.ResultUtils.exceptionOrNull(moduleResult);
                if (collectError != null) {
                    ErrorLogger.log(0, "error while collecting data from other modules", collectError);
                }
                // On failure the empty list takes its place, so sessions are still sent, only
                // without plugin fields.
                Iterable modulesData = (List) (app.common.ResultUtils.exceptionOrNull(moduleResult) == null ? moduleResult : emptyFallback);
                kotlin.sequences.Sequence moduleSequence = kotlin.collections.CollectionsKt.asSequence(modulesData);
                // Gathers every key carried by any plugin payload. For example, plugin maps {s1 ->
                // payload keyed a, s2 -> payload keyed b} give {a, b}, and these are added to the
                // shared TaskResult.moduleKeys so the hoisting step keeps them per session.
                Set moduleKeys = kotlin.sequences.SequencesKt.toSet(kotlin.sequences.SequencesKt.map(kotlin.sequences.SequencesKt.flattenSequenceOfIterable(kotlin.sequences.SequencesKt.map(moduleSequence, MapValuesMapper.INSTANCE)), SessionIdMapper.INSTANCE));
                ((TaskResult) (SessionPayloadHelper) SessionCleanup.helperLazy.getValue()).getClass();
                kotlin.collections.CollectionsKt.addAll(TaskResult.moduleKeys, moduleKeys);
                ((ExperimentStore) SessionCleanup.experimentStoreLazy.getValue()).getClass();
                // Reads session_experiment_table for the batch's serial ids, with results keyed by
                // serial id as the lookup below expects. A null cursor gives null, and a failed
                // query gives a failure; both end as an empty map.
                SessionStateTask experimentDatabase = (SessionStateTask) ExperimentStore.databaseLazy.getValue();
                Object experimentsResult;
                try {
                    DbCursor experimentCursor = DatabaseQueries.query(experimentDatabase, "session_experiment_table", null, null, null,
                            ExperimentStore.sessionIdsFilter(serialIds), 62);
                    if (experimentCursor == null) {
                        experimentsResult = null;
                    } else {
                        experimentsResult = ExperimentCursorReader.readAll(experimentCursor);
                    }
                } catch (Throwable th) {
                    experimentsResult = kotlin.ResultKt.createFailure(th);
                }
                Throwable experimentsError = app.common.ResultUtils.exceptionOrNull(experimentsResult);
                if (experimentsError != null) {
                    String message = ErrorMessages.messageWithCause("something went wrong while querying experiments", experimentsError);
                    ErrorLogger.log(0, message, experimentsError);
                    Logger2.error("IBG-Core", message, experimentsError);
                }
                Map experiments = (Map) (experimentsResult instanceof kotlin.Result.Failure ? null : experimentsResult);
                if (experiments == null) {
                    experiments = kotlin.collections.MapsKt.emptyMap();
                }
                ArrayList sessionMaps = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault((Iterable) sessions, 10));
                for (Iterator sessionIterator = ((Iterable) sessions).iterator(); sessionIterator.hasNext();) {
                    SessionData session = (SessionData) sessionIterator.next();
                    SessionExperiments sessionExperiments = (SessionExperiments) experiments.get(session.serialId);
                    String experimentsJson;
                    // A session with no entry, or with an empty experiment list and no positive
                    // dropped count, gets no exp field. Otherwise expl holds the list and dxsl is
                    // added only when droppedCount is above 0; for example, two experiments and 3
                    // dropped give a JSON string with an expl array of two items and dxsl set to
                    // 3.
                    if (sessionExperiments != null) {
                        Collection experimentList = sessionExperiments.experiments;
                        boolean hasExperiments = !experimentList.isEmpty();
                        int droppedCount = sessionExperiments.droppedCount;
                        if (!hasExperiments && droppedCount <= 0) {
                            sessionExperiments = null;
                        }
                        if (sessionExperiments != null) {
                            JSONObject object = new JSONObject();
                            object.put("expl", new JSONArray(experimentList));
                            if (droppedCount > 0) {
                                object.put("dxsl", droppedCount);
                            }
                            experimentsJson = object.toString();
                        } else {
                            experimentsJson = null;
                        }
                    } else {
                        experimentsJson = null;
                    }
                    String sessionId = session.id;
                    ArrayList modulePayloads = new ArrayList<>();
                    // Takes this session's payload from each plugin map and skips plugins that
                    // have none for it; each kept payload becomes a key-to-data pair.
                    for (Object moduleMap : modulesData) {
                        KeyedJsonPayload payload = (KeyedJsonPayload) ((Map) moduleMap).get(sessionId);
                        if (payload == null) {
                            continue;
                        }
                        modulePayloads.add(payload);
                    }
                    ArrayList payloadPairs = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(modulePayloads, 10));
                    for (KeyedJsonPayload payload : (ArrayList<KeyedJsonPayload>) modulePayloads) {
                        payloadPairs.add(new kotlin.Pair(payload.key, payload.data));
                    }
                    HashMap sessionMap = new HashMap<>();
                    UserData user = session.user;
                    // uu is always sent, while the email and the name are sent only when they are
                    // non-empty.
                    sessionMap.put("uu", user.uuid);
                    String userEmail = user.userEmail;
                    if (userEmail != null && userEmail.length() != 0) {
                        sessionMap.put("uem", userEmail);
                    }
                    String userName = user.userName;
                    if (userName != null && userName.length() != 0) {
                        sessionMap.put("un", userName);
                    }
                    String userEvents = user.userEvents;
                    // User events and custom attributes are left out when they are null or exactly
                    // the strings [] or {}; any other text, even whitespace inside the brackets,
                    // is sent.
                    if (userEvents != null && !kotlin.jvm.internal.Intrinsics.areEqual(userEvents, "[]") && !kotlin.jvm.internal.Intrinsics.areEqual(userEvents, "{}")) {
                        sessionMap.put("ue", userEvents);
                    }
                    String customAttributes = user.customAttributes;
                    if (customAttributes != null && !kotlin.jvm.internal.Intrinsics.areEqual(customAttributes, "[]") && !kotlin.jvm.internal.Intrinsics.areEqual(customAttributes, "{}")) {
                        sessionMap.put("ca", customAttributes);
                    }
                    AppData app = session.app;
                    // os and de are always present, while the other app fields are added only when
                    // they are non-null.
                    sessionMap.put("os", app.os);
                    sessionMap.put("de", app.device);
                    String appVersion = app.appVersion;
                    if (appVersion != null) {
                        sessionMap.put("av", appVersion);
                    }
                    String sdkVersion = app.sdkVersion;
                    if (sdkVersion != null) {
                        sessionMap.put("sv", sdkVersion);
                    }
                    String appToken = app.appToken;
                    if (appToken != null) {
                        sessionMap.put("at", appToken);
                    }
                    String locale = app.locale;
                    if (locale != null) {
                        sessionMap.put("lc", locale);
                    }
                    String screenSize = app.screenSize;
                    if (screenSize != null) {
                        sessionMap.put("sz", screenSize);
                    }
                    SessionMetrics metrics = session.metrics;
                    long fsValue = metrics.fsValue;
                    // -1 marks an unset metric, so fs or bs is left out; 0 is still sent.
                    if (fsValue != -1L) {
                        sessionMap.put("fs", fsValue);
                    }
                    long bsValue = metrics.bsValue;
                    if (bsValue != -1L) {
                        sessionMap.put("bs", bsValue);
                    }
                    // Later puts replace earlier ones, so if extras writes a key that a later
                    // field uses, such as id or d, the later value is kept.
                    if (session.extras != null) {
                        session.extras.writeTo(sessionMap);
                    }
                    sessionMap.put("id", sessionId);
                    sessionMap.put("s2s", session.s2sEnabled);
                    SessionKind kind = session.kind;
                    // ss is sent only for non-null kinds other than BACKGROUND_SESSION: true for
                    // SESSION_LEAD and false for any other such kind.
                    if (kind != null && kind != SessionKind.BACKGROUND_SESSION) {
                        sessionMap.put("ss", kind == SessionKind.SESSION_LEAD);
                    }
                    sessionMap.put("d", session.duration);
                    int processId = session.processId;
                    // -1 means there is no process id. Otherwise the mask widens the value without
                    // its sign, so -2 becomes 4294967294.
                    if (processId != -1) {
                        // The process id is sent as an unsigned value.
                        sessionMap.put("pid", processId & 0xffffffffL);
                    }
                    String rpValue = session.rpValue;
                    if (rpValue != null) {
                        sessionMap.put("rp", rpValue);
                    }
                    if (experimentsJson != null) {
                        sessionMap.put("exp", experimentsJson);
                    }
                    // Plugin pairs are added last, so a plugin key that matches a core field
                    // replaces that field's value for this session.
                    kotlin.collections.MapsKt.putAll(sessionMap, (Iterable) payloadPairs);
                    sessionMaps.add(sessionMap);
                }
                ((TaskResult) (SessionPayloadHelper) SessionCleanup.helperLazy.getValue()).getClass();
                // Collects the keys of all session maps, with repeats, then reduces them to
                // distinct keys; toMutableSet keeps the order of first appearance.
                ArrayList allKeys = new ArrayList<>();
                for (Map sessionMap : (ArrayList<Map>) sessionMaps) {
                    kotlin.collections.CollectionsKt.addAll(allKeys, sessionMap.keySet());
                }
                // Keys whose value is the same for every session are sent once for the whole batch.
                Iterable distinctKeys = kotlin.collections.CollectionsKt.toList(kotlin.collections.CollectionsKt.toMutableSet(allKeys));
                ArrayList commonPairs = new ArrayList<>();
                for (String key : (Iterable<String>) distinctKeys) {
                    // For example, with two sessions whose os values are equal and whose d values
                    // differ, os moves to the common fields and d stays in each session.
                    ArrayList values = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(sessionMaps, 10));
                    for (Map sessionMap : (ArrayList<Map>) sessionMaps) {
                        values.add(sessionMap.get(key));
                    }
                    kotlin.Pair commonPair;
                    // Plugin keys always stay per session. A session lacking the key contributes
                    // null to values, so a key is hoisted only when every session holds the same
                    // non-null value for it.
                    if (!TaskResult.moduleKeys.contains(key) && kotlin.collections.CollectionsKt.toList(kotlin.collections.CollectionsKt.toMutableSet(values)).size() == 1 && values.size() == sessionMaps.size() && values.get(0) != null) {
                        Object value = kotlin.collections.CollectionsKt.first((List) values);
                        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
                        commonPair = new kotlin.Pair(key, value);
                    } else {
                        commonPair = null;
                    }
                    if (commonPair == null) {
                        continue;
                    }
                    commonPairs.add(commonPair);
                }
                // With a single session, every non-null key that did not come from a plugin is
                // hoisted, including id, so its per-session map keeps only the plugin fields.
                Map commonFields = kotlin.collections.MapsKt.toMap(commonPairs);
                ArrayList sessionPayloads = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(sessionMaps, 10));
                for (Map sessionMap : (ArrayList<Map>) sessionMaps) {
                    // Each session keeps only the keys that were not hoisted, in the iteration
                    // order of its HashMap.
                    AbstractMap uniqueFields = new LinkedHashMap<>();
                    for (Map.Entry entry : (Set<Map.Entry>) sessionMap.entrySet()) {
                        if (!commonFields.containsKey((String) entry.getKey())) {
                            uniqueFields.put(entry.getKey(), entry.getValue());
                        }
                    }
                    sessionPayloads.add(uniqueFields);
                }
                // Ids are read from the full session maps, not the trimmed payloads, because a
                // hoisted id is missing from the payloads.
                ArrayList batchIds = new ArrayList<>();
                for (Map sessionMap : (ArrayList<Map>) sessionMaps) {
                    String id = (String) sessionMap.get("id");
                    // A session without an id is left out of batchIds, but its payload is still
                    // sent.
                    if (id == null) {
                        continue;
                    }
                    batchIds.add(id);
                }
                batch = new SessionBatch(commonFields, sessionPayloads, batchIds);
            }
            if (batch != null) {
                SessionBatch pendingBatch;
                // The controller decides from the batch ids whether to hold this batch back; if it
                // does, this call sends nothing.
                if (!getSessionHandler().isRateLimited((List) batch.sessionIds)) {
                    pendingBatch = batch;
                } else {
                    pendingBatch = null;
                }
                if (pendingBatch != null) {
                    SessionConfigHolder configurations = SessionConfigHolder.INSTANCE;
                    RequestBuilder requestBuilder = new RequestBuilder();
                    requestBuilder.url = ApmSessionsUrl.SESSIONS_URL;
                    requestBuilder.httpMethod = "POST";
                    // A positive dropped-session count is logged and sent as the dsc parameter;
                    // zero or less adds nothing.
                    int droppedSessions = configurations.getDroppedSessionCount();
                    if (droppedSessions > 0) {
                        Logger2.warn("IBG-Core",
                                droppedSessions
                                + " sessions have been dropped due to reaching sessions storage limit. Please contact support for more information.");
                        Integer droppedCount = droppedSessions;
                        requestBuilder.addParam(new RequestHeader("dsc", droppedCount));
                    }
                    // Each hoisted field becomes a top-level request parameter after conversion by
                    // JsonConverter.toJsonValue, next to dst and bid.
                    for (Map.Entry entry : (Set<Map.Entry>) ((Map) pendingBatch.commonFields).entrySet()) {
                        String key = (String) entry.getKey();
                        Object value = JsonConverter.toJsonValue(entry.getValue());
                        requestBuilder.addParam(new RequestHeader(key, value));
                    }
                    requestBuilder.authorized = true;
                    Context context = AppContextHolder.getApplicationContext();
                    String deviceType = DeviceUtils.getDeviceType(context);
                    requestBuilder.addParam(new RequestHeader("dst", deviceType));
                    String bundleId = AppInfo.getBundleId(context);
                    requestBuilder.addParam(new RequestHeader("bid", bundleId));
                    // The per-session maps are converted value by value in the same way and sent
                    // together as the ses JSON array, one object per session in batch order.
                    Iterable batchSessions = (List) pendingBatch.sessions;
                    ArrayList sessionsJson = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(batchSessions, 10));
                    for (Map payload : (Iterable<Map>) batchSessions) {
                        ArrayList entries = new ArrayList<>(payload.size());
                        for (Map.Entry entry : (Set<Map.Entry>) payload.entrySet()) {
                            Object key = entry.getKey();
                            Object value = JsonConverter.toJsonValue(entry.getValue());
                            entries.add(new kotlin.Pair(key, value));
                        }
                        sessionsJson.add(kotlin.collections.MapsKt.toMap(entries));
                    }
                    JSONArray array = new JSONArray(sessionsJson);
                    requestBuilder.addParam(new RequestHeader("ses", array));
                    // Debug mode adds both a header and a dm parameter set to true.
                    if (configurations.isDebugMode()) {
                        requestBuilder.addHeader(new RequestHeader("IBG-APM-DEBUG-MODE", "true"));
                        Boolean debugMode = Boolean.TRUE;
                        requestBuilder.addParam(new RequestHeader("dm", debugMode));
                    }
                    requestBuilder.compressed = true;
                    Request request = requestBuilder.build();
                    // The callback receives batch.sessionIds, the same list that was checked for
                    // rate limiting.
                    List sentIds = (List) batch.sessionIds;
                    new NetworkManager().doRequestOnSameThread(1, request, new SessionSyncCallback(sentIds));
                }
            }
        } catch (Throwable thrown) {
            // Any failure not captured as a Result above, for example while building the maps, the
            // JSON or the request, reaches the caller unchanged.
            throw rethrow(thrown);
        }
    }

    /**
     * Throws any Throwable unwrapped; the RuntimeException return type only lets callers write
     * throw rethrow(thrown).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
