/*
 * Combines several separate callback roles in one class. The COLUMN value selects which SQLite
 * schema step migrate runs; no other method reads it. The static helpers build session metadata
 * from user identity, registered user events and a core snapshot, add integer columns and
 * serialize summaries. The instance helpers derive files under a session's trm directory, and
 * every one of those paths starts from getTrmDir. The remaining overrides keep only leaf views,
 * report unhandled errors, supply the stored token and load surveys in the ready-to-send state.
 */
package app.session2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import collections.ArrayUtils;
import kotlin.collections.CollectionsKt;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k2_2;
import app.store.SdkSettings;

import app.core3.ColumnUtils;
import app.core3.ErrorLogger;
import app.core3.ReactiveUtils;
import app.core3.SdkUtils;

import context.SessionContext;

import app.database.schema.DatabaseProvider;

import db.ErrorReporter;

import errors.ErrorListener;

import events.SessionEvent;

import exceptions.UnhandledException;

import app.anr.BgAnrFileFilter;

import functions.EventListener;
import functions.Filter;
import functions.TaskRunner;

import app.obfuscated.holder.ObjectHolder;

import logging.Logger2;


import logs.EventRegistry;

import mapping.SurveyMapper;

import metrics.MusSummary;

import model.SessionMetadata;

import network.AppTokenProvider;

import app.common.ResultUtils;

import snapshot.CoreSession;

import sqlite.SessionStateTask;

import state.StateJson;

import app.data2.DatabaseMigration;
import storage.MapReducer;

import stores.SessionStores;

import surveys.SurveyState;

import app.regex.StringUtils;

import transform.Transformer;

import user.UserIdentity;

import util.Strings;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class SessionStorageMigrator implements DatabaseMigration, Transformer, AppTokenProvider, EventListener, ErrorListener, Filter, TaskRunner {
    /**
     * Chooses the migrate branch. Values 1, 2 and 3 have their own steps. Every other value,
     * including the default 5 and the fallback 6, takes the bugs-table cleanup.
     */
    public int COLUMN;

    public SessionStorageMigrator() {
        this.COLUMN = 5;
    }

    public SessionStorageMigrator(int COLUMN) {
        this.COLUMN = COLUMN;
    }

    // Known variants are kept, any other value falls back to 6
    public SessionStorageMigrator(int type, int flags) {
        // flags is never read. Values 24, 25 and anything outside 13 to 29 hit the default, so new
        // SessionStorageMigrator(24, x) stores 6, which migrate treats like any other unlisted
        // value.
        switch (type) {
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 26:
            case 27:
            case 28:
            case 29:
                this.COLUMN = type;
                return;
            default:
                this.COLUMN = 6;
                return;
        }
    }

    /**
     * Collects identity fields, serializes the registered user events and turns the core session
     * snapshot into state JSON. It substitutes "[]" and "{}" when either part fails or is empty.
     */
    public static SessionMetadata buildSessionMetadata(SessionContext sessionContext) {
        String userId = UserIdentity.getUuid();
        String email = UserIdentity.getEmail();
        String name = UserIdentity.getName();
        boolean shouldSyncInBackground = com.bumptech.glide.d_2.K();
        CopyOnWriteArrayList userEvents = EventRegistry.getInstance().userEvents;
        // toList copies the copy-on-write list, so events registered afterwards are not part of
        // this serialization.
        List events = CollectionsKt.toList(userEvents);
        Object userEventsResult;
        // Any Throwable thrown while serializing becomes a failure value instead of propagating.
        // The error is then logged both through ErrorLogger and to the log tag.
        try {
            userEventsResult = com.instabug.survey.c_2.b(events).toString();
        } catch (Throwable e) {
            userEventsResult = ResultUtils.createFailure(e);
        }
        Throwable error = ResultUtils.exceptionOrNull(userEventsResult);
        if (error != null) {
            String message = Strings.concat("parsing user events got error: ", error);
            ErrorLogger.log(0, message, error);
            Logger2.error("IBG-Core", message, error);
        }
        // A failed serialization falls back to an empty JSON array, so userEventsJson is never a
        // failure object.
        String userEventsJson = (String) (ResultUtils.exceptionOrNull(userEventsResult) != null ? "[]" : userEventsResult);
        ObjectHolder sessionState = ObjectHolder.wrap(CoreSession.getSnapshot());
        // The reduced map is written back into the holder's target before the cast. An empty map
        // counts as no state, so the result becomes "{}".
        HashMap state = (HashMap) (sessionState.target = new MapReducer(9).reduce(sessionState.target));
        StateJson stateJson = null;
        if (state.isEmpty()) {
            state = null;
        }
        if (state != null) {
            stateJson = new StateJson();
            stateJson.values = state;
        }
        String jsonState;
        // A missing state and a null toString result both yield "{}", so jsonState is never null.
        if (stateJson == null || (jsonState = stateJson.toString()) == null) {
            jsonState = "{}";
        }
        return new SessionMetadata(userId, email, name, jsonState, shouldSyncInBackground, userEventsJson);
    }

    /**
     * For column fragment_spans_total_count this builds ALTER TABLE apm_session_meta_data ADD
     * COLUMN fragment_spans_total_count INTEGER DEFAULT 0. SQLite rejects a duplicate column, so
     * callers check hasColumn first.
     */
    public static void addIntegerColumn(SQLiteDatabase database, String column) {
        String statement = String.format("ALTER TABLE %s ADD COLUMN %s%s DEFAULT 0",
                Arrays.copyOf(new Object[]{"apm_session_meta_data", column, " INTEGER"}, 3));
        database.execSQL(statement);
    }

    /**
     * The new name comes from StringUtils.prefix applied to suffix and the old name, and it always
     * ends in "-mig".
     */
    public static void renameWithSuffix(File file, String suffix) {
        String name = file.getName();
        SdkUtils.renameFile(file, StringUtils.prefix(suffix, name) + "-mig");
    }

    /**
     * Resolves trmDir/trm-snapshot. getOldFile appends "-old" to this same path.
     */
    public static File getSnapshotFile(File trmDir) {
        return new File(trmDir.getAbsolutePath() + File.separator + "trm-snapshot");
    }

    /**
     * etmus and dmus are always written. kdmus is added as a long only when present, so a summary
     * with a null kdmus produces an object with just the two keys.
     */
    public static String toJson(MusSummary summary) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("etmus", summary.etmus);
        json.put("dmus", summary.dmus);
        Number kdmus = summary.kdmus;
        if (kdmus != null) {
            json.put("kdmus", kdmus.longValue());
        }
        return json.toString();
    }

    @Override
    public final void onEventReceived(SessionEvent sessionEvent) {
    }

    @Override
    public final boolean accept(Object o) {
        return false;
    }

    // Keeps only the views that are not the parent of another view in the collection
    @Override
    public final Object apply(Object o) {
        // Every view is compared with every view, so the cost grows with the square of the size.
        // For a parent P with child C, P is skipped and C kept. LinkedHashSet keeps the input
        // order and drops duplicates.
        Collection views = (Collection) o;
        Collection<View> leaves = new LinkedHashSet<>();
        outer:
        for (View view : (Collection<View>) views) {
            for (View other : (Collection<View>) views) {
                if (other.getParent() == view) {
                    continue outer;
                }
            }
            leaves.add(view);
        }
        return leaves;
    }

    /**
     * Returns the first entry that the directory listing gives under filter variant 6. It returns
     * null when trm does not exist or listFiles returns null. No sorting happens here.
     */
    public final File getLatestTrmFile(File sessionDir) {
        File trmDir = getTrmDir(sessionDir);
        File latest = null;
        if (!trmDir.exists()) {
            trmDir = null;
        }
        if (trmDir != null) {
            File[] files = trmDir.listFiles(new BgAnrFileFilter(6));
            if (files != null) {
                latest = (File) ArrayUtils.first(files);
            }
        }
        return latest;
    }

    /**
     * For blockId 42 this gives sessionDir/trm/42-bl. The file is only named, not created.
     */
    public final File getBlockFile(File sessionDir, long blockId) {
        File trmDir = getTrmDir(sessionDir);
        return new File(trmDir.getAbsolutePath() + File.separator + blockId + "-bl");
    }

    @Override
    public final void migrate(SQLiteDatabase db) {
        switch (COLUMN) {
            // Creates the fragment span tables. Their rows cascade-delete with the parent session
            // or fragment. A null db skips the whole step.
            case 1:
                if (db != null) {
                    db.execSQL("CREATE TABLE IF NOT EXISTS apm_fragment_spans ( id INTEGER PRIMARY KEY AUTOINCREMENT,fragment_name TEXT,session_id INTEGER, CONSTRAINT session_id FOREIGN KEY (session_id) REFERENCES apm_session_table(session_id) ON DELETE CASCADE )");
                    db.execSQL("CREATE TABLE IF NOT EXISTS apm_fragment_spans_events ( id INTEGER PRIMARY KEY AUTOINCREMENT,event_name TEXT,start_time INTEGER,duration INTEGER,fragment_id INTEGER, CONSTRAINT fragment_id FOREIGN KEY (fragment_id) REFERENCES apm_fragment_spans(id) ON DELETE CASCADE )");
                    String fragmentTotalCount = "fragment_spans_total_count";
                    // Each counter column is added only when absent, so these two ALTERs do not
                    // fail on an existing column.
                    if (ColumnUtils.hasColumn(db, "apm_session_meta_data", "fragment_spans_total_count")) {
                        fragmentTotalCount = null;
                    }
                    if (fragmentTotalCount != null) {
                        SessionStorageMigrator.addIntegerColumn(db, fragmentTotalCount);
                    }
                    String fragmentDroppedCount = null;
                    if (!ColumnUtils.hasColumn(db, "apm_session_meta_data", "fragment_spans_dropped_count")) {
                        fragmentDroppedCount = "fragment_spans_dropped_count";
                    }
                    if (fragmentDroppedCount != null) {
                        SessionStorageMigrator.addIntegerColumn(db, fragmentDroppedCount);
                    }
                    // These run without a presence check, so they require user_modified to be
                    // absent from both network log tables.
                    db.execSQL("ALTER TABLE apm_network_log ADD COLUMN user_modified BOOLEAN DEFAULT  0");
                    db.execSQL("ALTER TABLE dangling_apm_network_log ADD COLUMN user_modified BOOLEAN DEFAULT  0");
                }
                return;
            case 2:
                // The four statements describe a table rebuild: create session_table_temp with the
                // listed columns, copy those columns, drop session_table and rename the copy.
                // Columns outside the list are not copied.
                k2_2.B(db, "CREATE TABLE IF NOT EXISTS session_table_temp ( session_id TEXT,started_at INTEGER,duration INTEGER,user_events TEXT,user_attributes TEXT,user_events_keys TEXT,user_attributes_keys TEXT,user_email TEXT,uuid TEXT,user_name TEXT,os TEXT,app_token TEXT,device TEXT,sdk_version TEXT,app_version TEXT,crash_reporting_enabled INTEGER,users_page_enabled INTEGER,sync_status INTEGER )", "INSERT INTO session_table_temp SELECT session_id,started_at,duration,user_events,user_attributes,user_events_keys,user_attributes_keys,user_email,uuid,user_name,os,app_token,device,sdk_version,app_version,crash_reporting_enabled,users_page_enabled,sync_status FROM session_table", "DROP TABLE IF EXISTS session_table", "ALTER TABLE session_table_temp RENAME TO session_table");
                return;
            case 3:
                // db is used without a null check here, and threads_details must not already exist
                // in crashes_table.
                db.execSQL("ALTER TABLE crashes_table ADD COLUMN threads_details TEXT");
                return;
            default:
                if (db != null) {
                    // drop the bugs table unless it still holds rows
                    try (Cursor cursor = db.query("bugs_table", null, null, null, null, null, null)) {
                        // A null cursor or zero rows leads to the drop. If the query throws, for
                        // example because bugs_table is missing, the catch drops it as well, and
                        // IF EXISTS keeps that statement from failing.
                        if (cursor == null || cursor.getCount() <= 0) {
                            db.execSQL("DROP TABLE IF EXISTS bugs_table");
                        }
                    } catch (Exception e) {
                        db.execSQL("DROP TABLE IF EXISTS bugs_table");
                    }
                }
                return;
        }
    }

    @Override
    public final void onError(Object o) {
        // The received object is wrapped in an UnhandledException and reported. A null error is
        // replaced by a NullPointerException as the cause.
        Throwable error = (Throwable) o;
        ReactiveUtils.reportUnhandled(new UnhandledException("The exception was not handled due to missing onError handler in the subscribe() method call. Further reading: https://github.com/ReactiveX/RxJava/wiki/Error-Handling | "
                + error, error == null ? new NullPointerException() : error));
    }

    @Override
    public final String provideToken() {
        // Reads the token from the shared SdkSettings instance on each call, with no caching here.
        return SdkSettings.getInstance().token;
    }

    /**
     * Appends suffix to the trm snapshot's name, or to the -old file when the snapshot is absent.
     * Nothing is renamed when neither exists. The -old path comes from the shared
     * SessionStores.migrator rather than from this instance.
     */
    public final void restoreBackup(File sessionDir, String suffix) {
        File trmDir = getTrmDir(sessionDir);
        SessionStorageMigrator migrator = SessionStores.migrator;
        File snapshotFile = getSnapshotFile(trmDir);
        File backup = null;
        if (!snapshotFile.exists()) {
            snapshotFile = null;
        }
        if (snapshotFile == null) {
            File oldFile = migrator.getOldFile(trmDir);
            if (oldFile.exists()) {
                backup = oldFile;
            }
        } else {
            backup = snapshotFile;
        }
        if (backup != null) {
            SdkUtils.renameFile(backup, backup.getName() + suffix);
        }
    }

    public final File getOldFile(File trmDir) {
        File snapshotFile = getSnapshotFile(trmDir);
        // Produces trmDir/trm-snapshot-old.
        return new File(snapshotFile.getAbsolutePath() + "-old");
    }

    public final File getTrmDir(File sessionDir) {
        // Builds the path from sessionDir's absolute path, so sessionDir s1 gives s1/trm. Nothing
        // is created on disk.
        return new File(sessionDir.getAbsolutePath() + File.separator + "trm");
    }

    /**
     * Same lookup as getLatestTrmFile, but with filter variant 4.
     */
    public final File getLatestSessionFile(File sessionDir) {
        File trmDir = getTrmDir(sessionDir);
        File latest = null;
        if (!trmDir.exists()) {
            trmDir = null;
        }
        if (trmDir != null) {
            File[] files = trmDir.listFiles(new BgAnrFileFilter(4));
            if (files != null) {
                latest = (File) ArrayUtils.first(files);
            }
        }
        return latest;
    }

    // Loads the surveys that are ready to be sent
    @Override
    public final Object run() {
        // The handle is released in finally on every path. Any exception during the query or
        // mapping is reported and replaced by an empty list.
        SessionStateTask database = DatabaseProvider.getInstance().openDatabase();
        Cursor cursor = null;
        ArrayList list;
        try {
            cursor = database.query("surveys_table", null, "surveyState=? ",
                    new String[]{SurveyState.READY_TO_SEND.toString()}, null);
            if (cursor == null) {
                list = new ArrayList<>();
            } else if (!cursor.moveToFirst() && !cursor.isClosed()) {
                cursor.close();
                list = new ArrayList<>();
            } else {
                list = new ArrayList<>();
                do {
                    list.add(SurveyMapper.fromCursor(cursor));
                } while (cursor.moveToNext());
                Logger2.debug("IBG-Surveys", list.size() + " surveys are ready to be sent");
            }
        } catch (Exception e) {
            ErrorReporter.reportError(" retrieve ready to be send surveys failed: " + e.getMessage(), "IBG-Surveys", e);
            list = new ArrayList<>();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            database.release();
        }
        return list;
    }
}
