/*
 * Copies one network log entry into apm_network_log under a session, then moves that entry's
 * attributes from dangling_apm_network_traces_attributes (read through legacyDbProvider) into
 * apm_network_traces_attributes. Moved attributes are keyed by the new row id, not the entry's own
 * id. A null attribute value deletes the key, a key already stored is updated, and a new key is
 * inserted only while the configured attribute count has not been reached. After a positive insert
 * id, it notifies cacheManager, reports logs over the per-session request limit, and trims the
 * table to the cache limit.
 */
package apm.networklog;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.Iterator;
import java.util.Map;

import app.sessions.SessionMetricsHandler;

import app.flags.FeatureFlags;
import app.flags.SessionConfigHolder;

import app.instabug.core2.ServiceLocator;

import n0.f_2;
import n0.l_2;

import app.core3.ErrorLogger;

import app.settings.Settings;

import feedback.MultiTypeHandler;
import app.lanvalin.TaskHolder;
import app.database.schema.DatabaseProvider;
import logging.Logger;
import session.Session;
import app.database.DatabaseWrapper;
import apm.model.NetworkLogEntry;

public final class NetworkRequestMigrator {
    /**
     * Its first holds the DatabaseProvider for the network log and attribute tables, and its
     * second holds the Logger that attribute errors and warnings go to; both are cast where used.
     */
    public final MultiTypeHandler dbProvider;
    /**
     * Its first holds the DatabaseProvider for the dangling attribute table, and its second holds
     * the Logger for read failures there; a null first skips the attribute step.
     */
    public final TaskHolder legacyDbProvider;
    /**
     * Only the constructor assigns this field, and it assigns a FeatureFlags, so the later casts
     * back to FeatureFlags hold.
     */
    public final SessionConfigHolder config;
    public final SessionMetricsHandler cacheManager;
    public final Logger log = ServiceLocator.getAnalyticsConfig();

    public NetworkRequestMigrator(MultiTypeHandler multiTypeHandler, TaskHolder legacyDbProvider, FeatureFlags featureFlags, SessionMetricsHandler sessionMetricsHandler) {
        this.dbProvider = multiTypeHandler;
        this.legacyDbProvider = legacyDbProvider;
        this.config = featureFlags;
        this.cacheManager = sessionMetricsHandler;
    }

    public final void migrate(NetworkLogEntry networkLogEntry, Session session) {
        // With no cacheManager nothing is written at all, not even the log row, and the debug line
        // is not emitted either.
        if (this.cacheManager == null) {
            return;
        }
        String sessionId = session.getId();
        // A null provider sets the insert id to -1, which skips attributes, notification and
        // trimming, but the debug line still runs.
        DatabaseProvider networkLogDb = (DatabaseProvider) this.dbProvider.first;
        long insertNetworkLog;
        if (networkLogDb != null) {
            DatabaseWrapper database = networkLogDb.getDatabase();
            ContentValues values = new ContentValues();
            Long startTime = networkLogEntry.startTime;
            // Null fields are left out of the row rather than written, so those columns take
            // whatever the table gives them by default.
            if (startTime != null) {
                values.put("start_time", startTime);
            }
            String url = networkLogEntry.url;
            if (url != null) {
                values.put("url", url);
            }
            String method = networkLogEntry.method;
            if (method != null) {
                values.put("method", method);
            }
            String requestContentType = networkLogEntry.requestContentType;
            if (requestContentType != null) {
                values.put("request_content_type", requestContentType);
            }
            String responseContentType = networkLogEntry.responseContentType;
            if (responseContentType != null) {
                values.put("response_content_type", responseContentType);
            }
            String errorMessage = networkLogEntry.errorMessage;
            if (errorMessage != null) {
                values.put("error_message", errorMessage);
            }
            String radio = networkLogEntry.radio;
            if (radio != null) {
                values.put("radio", radio);
            }
            String carrier = networkLogEntry.carrier;
            if (carrier != null) {
                values.put("carrier", carrier);
            }
            String graphQlQueryName = networkLogEntry.graphQlQueryName;
            if (graphQlQueryName != null) {
                values.put("graph_ql_query_name", graphQlQueryName);
            }
            String grpcMethodName = networkLogEntry.grpcMethodName;
            if (grpcMethodName != null) {
                values.put("grpc_method_name", grpcMethodName);
            }
            String serverSideErrorMessage = networkLogEntry.serverSideErrorMessage;
            if (serverSideErrorMessage != null) {
                values.put("server_side_error_message", serverSideErrorMessage);
            }
            // Primitive fields are always written, so an unset duration or response code is stored
            // as 0.
            values.put("duration", Long.valueOf(networkLogEntry.duration));
            values.put("response_code", Integer.valueOf(networkLogEntry.responseCode));
            values.put("client_side_error_code", Integer.valueOf(networkLogEntry.clientSideErrorCode));
            values.put("request_body_size", Long.valueOf(networkLogEntry.requestBodySize));
            values.put("response_body_size", Long.valueOf(networkLogEntry.responseBodySize));
            String errorMessageAgain = networkLogEntry.errorMessage;
            if (errorMessageAgain != null) {
                values.put("error_message", errorMessageAgain);
            }
            String radioAgain = networkLogEntry.radio;
            if (radioAgain != null) {
                values.put("radio", radioAgain);
            }
            String carrierAgain = networkLogEntry.carrier;
            if (carrierAgain != null) {
                values.put("carrier", carrierAgain);
            }
            // The background flag is stored as the integer 1 or 0.
            values.put("executed_on_background", Integer.valueOf(networkLogEntry.executedOnBackground ? 1 : 0));
            values.put("user_modified", Boolean.valueOf(networkLogEntry.userModified));
            String networkLatencySpans = networkLogEntry.networkLatencySpans;
            if (networkLatencySpans != null) {
                values.put("network_latency_spans", networkLatencySpans);
            }
            // The same session id is later used for the added-log notice and for the over-limit
            // count.
            values.put("session_id", sessionId);
            // The code treats -1 as a failed insert; any other value becomes the trace id under
            // which attributes are stored.
            insertNetworkLog = database.insert("apm_network_log", values);
            synchronized (database) {
            }
        } else {
            insertNetworkLog = -1L;
        }
        // Attributes are moved only when the insert did not return -1.
        if (insertNetworkLog != -1) {
            // Builds the trace name used only in the max-attributes warning, e.g. method GET and
            // url /a give "[GET] /a"; a null method or url appears as the text null.
            StringBuilder sb = new StringBuilder("[");
            MultiTypeHandler multiTypeHandler = this.dbProvider;
            TaskHolder taskHolder = this.legacyDbProvider;
            // The entry's own id finds its dangling attributes; the new row id is what they are
            // stored under.
            long traceId = networkLogEntry.id;
            f_2 attributesFromDangling = null;
            String method = networkLogEntry.method;
            sb.append(method);
            sb.append("] ");
            String url = networkLogEntry.url;
            sb.append(url);
            String traceName = sb.toString();
            // Without a legacy database, attributesFromDangling stays null and the whole attribute
            // loop is skipped.
            if (taskHolder.first != null) {
                f_2 danglingAttributes = new f_2();
                String[] selectionArgs = {traceId + ""};
                DatabaseWrapper legacyDatabase = ((DatabaseProvider) taskHolder.first).getDatabase();
                Cursor cursor = null;
                try {
                    cursor = legacyDatabase.query("dangling_apm_network_traces_attributes", null, "trace_id = ?", selectionArgs, null);
                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            String attributeKey = cursor.getString(cursor.getColumnIndex("attribute_key"));
                            String attributeValue = cursor.getString(cursor.getColumnIndex("attribute_value"));
                            danglingAttributes.put(attributeKey, attributeValue);
                        }
                        cursor.close();
                    }
                } catch (RuntimeException e) {
                    ((Logger) taskHolder.second).error("Failed to get attributes: " + e.getMessage(), e);
                    // After a read failure, any attributes read before the exception are still
                    // migrated, because danglingAttributes is kept below.
                    ErrorLogger.reportError(0, "Failed to get attributes due to: " + e.getMessage(), e);
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }

                attributesFromDangling = danglingAttributes;
            }
            if (attributesFromDangling != null) {
                Iterator<Map.Entry<String, String>> it = attributesFromDangling.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, String> next = it.next();
                    String key = next.getKey();
                    String value = next.getValue();

                    // A null value removes that key from the new trace's stored attributes instead
                    // of storing it.
                    if (value == null) {
                        if (multiTypeHandler.first != null) {
                            ((DatabaseProvider) multiTypeHandler.first).getDatabase().execSQL("delete from apm_network_traces_attributes where trace_id = " + insertNetworkLog + " and attribute_key = '" + String.valueOf(key).replace("'", "''") + "'");
                        }
                    } else {
                        l_2 existingAttributes;
                        Cursor cursor = null;
                        // The stored attributes are re-read for every non-null entry, so keys
                        // inserted earlier in this loop are seen both as existing and toward the
                        // limit.
                        if (multiTypeHandler.first != null) {
                            existingAttributes = new f_2();
                            String[] selectionArgs = {insertNetworkLog + ""};
                            DatabaseWrapper database = ((DatabaseProvider) multiTypeHandler.first).getDatabase();
                            try {
                                cursor = database.query("apm_network_traces_attributes", null, "trace_id = ?", selectionArgs, null);
                                if (cursor != null) {
                                    while (cursor.moveToNext()) {
                                        existingAttributes.put(cursor.getString(cursor.getColumnIndex("attribute_key")), cursor.getString(cursor.getColumnIndex("attribute_value")));
                                    }
                                    cursor.close();
                                }
                            } catch (RuntimeException e) {
                                ((Logger) multiTypeHandler.second).error("Failed to get attributes", e);
                                ErrorLogger.reportError(0, "DB execution a sql failed: " + e.getMessage(), e);
                            } finally {
                                if (cursor != null) {
                                    cursor.close();
                                }
                            }
                        } else {
                            // Without a database the map is empty, so the key goes to the insert
                            // branch, where the null check again skips writing.
                            existingAttributes = new f_2();
                        }
                        // A key already stored with a non-null value is updated in place rather
                        // than inserted a second time.
                        if (existingAttributes.getOrDefault(key, null) != null) {
                            if (multiTypeHandler.first != null) {
                                DatabaseWrapper database = ((DatabaseProvider) multiTypeHandler.first).getDatabase();
                                ContentValues contentValues = new ContentValues();
                                contentValues.put("attribute_value", value);
                                database.update("apm_network_traces_attributes", contentValues, "trace_id = ? AND attribute_key= ?", new String[]{insertNetworkLog + "", key});
                            }
                        } else {
                            Settings settings = ServiceLocator.getCacheManager().settings;
                            // The limit comes from NETWORK_LOGS_ATTRIBUTES_COUNT, with 5 used when
                            // settings is null.
                            int maxAttributes = settings != null ? settings.getInt("NETWORK_LOGS_ATTRIBUTES_COUNT", 5) : 5;
                            // When existingAttributes.c equals maxAttributes the key is only
                            // warned about, with $s1, $s2 and $s3 replaced by the key, trace name
                            // and limit, and is not stored.
                            if (existingAttributes.c == maxAttributes) {
                                ((Logger) multiTypeHandler.second).warn("Trace attribute \"$s1\" wasn't added to \"$s2\". Max allowed trace attributes reached. Please note that you can add up to \"$s3\" attributes to the same trace.".replace("$s1", key).replace("$s2", traceName).replace("$s3", maxAttributes + ""));
                            } else {
                                if (multiTypeHandler.first != null) {
                                    ContentValues contentValues = new ContentValues();
                                    // The trace id stored is the new row id from the insert above.
                                    contentValues.put("trace_id", Long.valueOf(insertNetworkLog));
                                    contentValues.put("attribute_key", key);
                                    contentValues.put("attribute_value", value);
                                    ((DatabaseProvider) multiTypeHandler.first).getDatabase().insert("apm_network_traces_attributes", contentValues);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Logged whenever cacheManager is set, even if the insert failed or no database existed.
        this.log.debug("Migrated network request: " + networkLogEntry.url);
        // This step needs a positive id, so an id of 0 or -1 skips the notification, limit check
        // and trim.
        if (insertNetworkLog > 0) {
            this.cacheManager.onNetworkLogAdded(session.getId());
            MultiTypeHandler countHandler = this.dbProvider;
            String id = session.getId();
            int networkLogsRequestLimit = ((FeatureFlags) this.config).getNetworkLogsRequestLimit();
            // Only a positive result is reported as dropped logs for this session; zero or less
            // reports nothing.
            int excessCount = countHandler.countNetworkLogsOverLimit(networkLogsRequestLimit, id);
            if (excessCount > 0) {
                this.cacheManager.onNetworkLogsDropped(excessCount, session.getId());
            }
            MultiTypeHandler trimHandler = this.dbProvider;
            FeatureFlags featureFlags = (FeatureFlags) this.config;
            Settings cacheSettings = featureFlags.settings;
            // The cache limit comes from NETWORK_LOGS_CACHE_LIMIT, or 1000 when settings is null,
            // and passes through rateLimiter before the trim.
            trimHandler.trimNetworkLogs(featureFlags.rateLimiter.apply(cacheSettings != null ? cacheSettings.getLong("NETWORK_LOGS_CACHE_LIMIT", 1000L) : 1000L));
        }
    }
}
