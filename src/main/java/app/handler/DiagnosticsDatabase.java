/*
 * Bundles many unrelated callback and storage roles behind one class, and the int mode chooses the
 * behaviour where a method such as clearData or build depends on it. Bug reports live in
 * bugs_table, reached through a database opened from DatabaseProvider. insertBug writes a bug with
 * its attachments and getBugReports rebuilds bugs from the rows, while update, deleteBug,
 * clearData and dropBugsTable change rows inside a transaction. APM fragment spans live in
 * apm_fragment_spans, reached through the static getDatabase, and these methods catch and log
 * failures instead of throwing them. The remaining methods parse a settings JSON, build a loading
 * trace from eleven timestamps, pack characters into 6-bit groups, log profile-install results and
 * pick a model loader or module version.
 */
package app.handler;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import apm.FragmentSpanCleaner;
import attachments.AttachmentStore;
import com.instabug.bug.model.Bug;
import app.reports.ReportUploadState;
import bugstore.BugRepository;
import callbacks.RequestCallbacks;
import app.reactive.NullChecks;
import clock.TimeAdjuster;
import collect.CollectionUtils;
import app.instabug.core2.ServiceLocator;
import diagnostics.DiagnosticsOpenHelper;
import diagnostics.TraceLogger;
import diskcache.CacheWriter;
import encoding.EncodeState;
import app.common.ResultUtils;
import features.FeatureFlags;
import keys.CacheKey;
import com.bumptech.glide.load.model.stream.UrlLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.UnitModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy;
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.IVersions;
import logging.Logger2;
import lookahead.EncodingUtils;
import matrix.CharEncoder;
import matrix.SymbolCapacity;
import metrics.FragmentSpan;
import metrics.LoadingTrace;
import modules.FileCache;
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.SelectionResult;
import parsing.SettingsParser;
import app.processing.Processor;
import app.core3.ErrorLogger;
import kotlin.Result.Failure;
import app.settings2.InstabugSdk;
import session.SessionLimits;
import settings.AppSettingsData;
import settings.Settings;
import fragments.spans.FragmentSpans;
import sqlite.SessionStateTask;
import ibg.state.AttachmentRecord;
import ibg.state.SessionRecord;
import app.database.schema.DatabaseProvider;
import supply.MapFactory;
import text.StringBuilders;
import time.TimeProvider;
import timing.EmptyTimestamp;
import timing.Timestamp;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.CompletionCallback;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k2_2;

import java.util.concurrent.ConcurrentHashMap;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DiagnosticsDatabase implements ProfileInstallCallback, FileCache, ModelLoaderFactory, TimeAdjuster, VersionPolicy, SettingsParser, RequestCallbacks, CompletionCallback, CharEncoder, BugRepository, MapFactory, FragmentSpanCleaner, bugstore.BugRepositoryImpl, storage.ReportStorage {
    /**
     * Set at construction and read only by clearData, where 21 selects the APM fragment table, and
     * by build, where 6 selects the unit loader.
     */
    public int mode;

    public DiagnosticsDatabase(int i) {
        this.mode = i;
    }

    /**
     * The second argument is not kept; only the mode is stored.
     */
    public DiagnosticsDatabase(int i, Object obj) {
        this.mode = i;
    }

    // Only these modes are kept; any other falls back to 1.
    public DiagnosticsDatabase(int i, int i2) {
        // The second argument is ignored. For example (27, 0) keeps mode 27, while (5, 0) or (21,
        // 0) gives mode 1.
        this((i == 2 || i == 3 || i == 4 || i == 26 || i == 27 || i == 29) ? i : 1);
    }

    /**
     * Sets the shared TraceLogger and its open helper only on the first call; once an instance
     * exists, any later helper passed in is dropped.
     */
    public final synchronized void initDatabase(DiagnosticsOpenHelper openHelper) {
        if (TraceLogger.instance == null) {
            TraceLogger.instance = new TraceLogger();
            TraceLogger.openHelper = openHelper;
        }
    }

    @Override
    public final ArrayList getBugReports(Context context) {
        // A null context yields an empty list rather than an exception, so callers can always
        // iterate the result.
        if (context == null) {
            Logger2.logError("IBG-BR", "Context is null while retrieving bugs from DB.");
            return new ArrayList<>();
        }
        SessionStateTask db = DatabaseProvider.getInstance().openDatabase();
        String failureMessage = "retrieve bug reports failed: ";
        ArrayList arrayList = new ArrayList<>();
        Cursor cursor = null;
        try {
            try {
                // Reads every row of bugs_table; a null cursor or an empty table skips the loop
                // and returns an empty list.
                cursor = db.query("bugs_table", null, null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        Bug bug = new Bug();
                        bug.id = cursor.getString(cursor.getColumnIndex("id"));
                        bug.message = cursor.getString(cursor.getColumnIndex("message"));
                        // bug_state holds the enum name written by insertBug; an unknown or null
                        // value throws here, and the outer catch then ends the whole loop.
                        bug.state = Enum.valueOf(ReportUploadState.class, cursor.getString(cursor.getColumnIndex("bug_state")));
                        bug.temporaryServerToken = cursor.getString(cursor.getColumnIndex("temporary_server_token"));
                        bug.type = cursor.getString(cursor.getColumnIndex("type"));
                        // categories_list holds the JSON text produced by getCategoriesJson,
                        // parsed back into the bug's categories.
                        bug.setCategories(new JSONArray(cursor.getString(cursor.getColumnIndex("categories_list"))));
                        bug.viewHierarchy = cursor.getString(cursor.getColumnIndex("view_hierarchy"));
                        String string = cursor.getString(cursor.getColumnIndex("state"));
                        Uri uri = null;
                        if (string != null) {
                            uri = Uri.parse(string);
                        }
                        // Loading the session record is guarded on its own, including
                        // OutOfMemoryError, so a bad record is logged and the bug continues
                        // without one.
                        try {
                            bug.stateRecord = SessionRecord.load(context, uri);
                        } catch (OutOfMemoryError | Exception e) {
                            ErrorLogger.report(0, "retrieving bug state throws OOM", e);
                            Logger2.logException("IBG-BR", "Retrieving bug state throws an exception", e);
                        }
                        String bugId = bug.id;
                        // Rows without an id are dropped. For the rest, the attachments are
                        // fetched from the same database by bug id and wrapped in a copy-on-write
                        // list, the list type insertBug iterates over.
                        if (bugId != null) {
                            bug.attachments = new CopyOnWriteArrayList<>(AttachmentStore.retrieve(db, bugId));
                            arrayList.add(bug);
                        }
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                // Any Exception inside the loop stops reading, but the bugs collected before it
                // are still returned once the cursor is closed.
                Logger2.logException("IBG-BR", failureMessage, e);
                ErrorLogger.report(0, failureMessage + e.getMessage(), e);
            }
        } catch (Throwable th) {
            // Errors that are not Exceptions pass the inner catch and arrive here; the cursor and
            // database are closed before the error is rethrown.
            if (cursor != null) {
                cursor.close();
            }
            db.close();
            throw th;
        }
        if (cursor != null) {
            cursor.close();
        }
        synchronized (db) {
        }
        return arrayList;
    }

    public static File getOldSnapshotDirectory(File file) {
        // Requires a non-null directory and appends -old to the snapshot path; for example /s1
        // gives /s1/snapshot-old.
        NullChecks.checkParameterNotNull("sessionDirectory", file);
        return new File(NullChecks.concatValue(getSnapshotDirectory(file).getAbsolutePath(), "-old"));
    }

    @Override
    public final void handleResult(CacheKey cacheKey, CacheWriter cacheWriter) {
    }

    @Override
    public final Object newConcurrentMap() {
        // A new map is created on every call.
        return new ConcurrentHashMap<>();
    }

    @Override
    public final void deleteBug(String str) {
        SessionStateTask db = DatabaseProvider.getInstance().openDatabase();
        String[] strArr = new String[]{str};
        db.beginTransaction();
        try {
            // Removes the row whose id matches; an unknown id deletes nothing and the transaction
            // still commits.
            db.delete("bugs_table", "id=? ", strArr);
            // The success mark is set only after the delete returns, so a throwing delete leaves
            // it unset; the catch ends the transaction and closes the database before rethrowing.
            db.setTransactionSuccessful();
        } catch (Throwable th) {
            db.endTransaction();
            db.close();
            throw th;
        }
        db.endTransaction();
        synchronized (db) {
        }
    }

    @Override
    public final void onFailed(Object throwable) {
        // Logs the failed deletion of visual user steps together with the throwable, under the
        // same log tag as the bug methods.
        k2_2.I((Throwable) throwable, new StringBuilder("Deleting visual user steps operation failed due to: "), "IBG-BR");
    }

    @Override
    public final void dropBugsTable() {
        SessionStateTask db = DatabaseProvider.getInstance().openDatabase();
        db.beginTransaction();
        try {
            // IF EXISTS makes the drop a no-op when the table is already gone; this removes the
            // schema too, while clearData only empties the rows.
            db.execSQL("DROP TABLE IF EXISTS bugs_table");
            db.setTransactionSuccessful();
        } catch (Throwable th) {
            db.endTransaction();
            db.close();
            throw th;
        }
        db.endTransaction();
        synchronized (db) {
        }
    }

    @Override
    public final void clearData() {
        Object result = null;
        switch (this.mode) {
            // Mode 21 empties apm_fragment_spans through the database manager; when no manager
            // exists, result stays null, which counts as success.
            case 21: {
                try {
                    SessionStateTask db = getDatabase();
                    if (db != null) {
                        result = db.delete("apm_fragment_spans", null, null);
                    }
                } catch (Throwable th) {
                    // Failures are wrapped as a result value instead of thrown, then logged to
                    // analytics and reported, so this mode never throws.
                    result = ResultUtils.createFailure(th);
                }
                Throwable error = ResultUtils.exceptionOrNull(result);
                if (error != null) {
                    ServiceLocator.getAnalyticsConfig().logError(NullChecks.concatValue("Error while deleting apm fragments due to ", error.getMessage()));
                    ErrorLogger.report(0, NullChecks.concatValue("Error while deleting apm fragments due to ", error.getMessage()), error);
                }
                return;
            }
            // Every other mode deletes all rows of bugs_table in a transaction, with the same
            // commit and rethrow handling as deleteBug.
            default: {
                SessionStateTask db = DatabaseProvider.getInstance().openDatabase();
                db.beginTransaction();
                try {
                    db.delete("bugs_table", null, null);
                    db.setTransactionSuccessful();
                } catch (Throwable th) {
                    db.endTransaction();
                    db.close();
                    throw th;
                }
                db.endTransaction();
                synchronized (db) {
                }
                return;
            }
        }
    }

    @Override
    public final long insertBug(Bug bug) {
        // A bug without an id is never written, and the -1 return tells the caller nothing was
        // saved.
        if (bug.id == null) {
            Logger2.logError("IBG-BR", "Couldn't save the bug to DB because its ID is null");
            return -1L;
        }
        SessionStateTask db = DatabaseProvider.getInstance().openDatabase();
        db.beginTransaction();
        long rowId;
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("id", bug.id);
            contentValues.put("message", bug.message);
            // The state is stored by enum name, which getBugReports reads back with Enum.valueOf.
            contentValues.put("bug_state", bug.state.name());
            String str = bug.temporaryServerToken;
            // Optional columns are put only when non-null and stay unset in the row otherwise.
            if (str != null) {
                contentValues.put("temporary_server_token", str);
            }
            contentValues.put("type", bug.type);
            contentValues.put("categories_list", bug.getCategoriesJson().toString());
            str = bug.viewHierarchy;
            if (str != null) {
                contentValues.put("view_hierarchy", str);
            }
            SessionRecord sessionRecord = bug.stateRecord;
            if (sessionRecord != null) {
                Uri uri = sessionRecord.uri;
                if (uri != null) {
                    // Only the URI text is stored. getBugReports rebuilds the record from it with
                    // SessionRecord.load.
                    contentValues.put("state", uri.toString());
                }
            }
            // Attachments are inserted before the bug row, each tagged with the bug id. Any id
            // other than -1 is written back to the record, so the bug in memory carries its stored
            // attachment ids.
            for (AttachmentRecord attachmentRecord : (CopyOnWriteArrayList<AttachmentRecord>) bug.getAttachments()) {
                long attachmentId = AttachmentStore.insert(attachmentRecord, bug.id);
                if (attachmentId != -1L) {
                    attachmentRecord.id = attachmentId;
                }
            }
            // Returns the row id of the new bug; its attachments have already been written by this
            // point.
            rowId = db.insert("bugs_table", contentValues);
            db.setTransactionSuccessful();
        } catch (Throwable th) {
            db.endTransaction();
            db.close();
            throw th;
        }
        db.endTransaction();
        synchronized (db) {
        }
        return rowId;
    }

    @Override
    public final Settings parseSettings(TimeProvider timeProvider, JSONObject settingsJson) throws JSONException {
        long expiresAt;
        settingsJson.optInt("settings_version", 0);
        // cache_duration is in seconds and defaults to 3600; it is used only when expires_at is
        // absent.
        int cacheDuration = settingsJson.optInt("cache_duration", 3600);
        // fabric, app and their status, bundle_id and org_id are required, and getJSONObject or
        // getString throws JSONException when one is missing. features is required further down in
        // the same way.
        JSONObject fabric = settingsJson.getJSONObject("fabric");
        JSONObject app = settingsJson.getJSONObject("app");
        String status = app.getString("status");
        String bundleId = fabric.getString("bundle_id");
        String orgId = fabric.getString("org_id");
        // A status of new uses the apps endpoint without the bundle id, and any other status
        // appends it; the reports and minidumps endpoints always include it.
        String updateUrl = "new".equals(status) ? "https://update.crashlytics.com/spi/v1/platforms/android/apps" : String.format(Locale.US, "https://update.crashlytics.com/spi/v1/platforms/android/apps/%s", bundleId);
        String reportsUrl = String.format(Locale.US, "https://reports.crashlytics.com/spi/v1/platforms/android/apps/%s/reports", bundleId);
        String minidumpsUrl = String.format(Locale.US, "https://reports.crashlytics.com/sdk-api/v1/platforms/android/apps/%s/minidumps", bundleId);
        // update_required and the two upload variants are optional and default to false and 0.
        AppSettingsData appSettingsData = new AppSettingsData(status, updateUrl, reportsUrl, minidumpsUrl, orgId, app.optBoolean("update_required", false), app.optInt("report_upload_variant", 0), app.optInt("native_report_upload_variant", 0));
        SessionLimits sessionLimits = new SessionLimits(8, 4, 5);
        // collect_reports defaults to true when the key is missing from features.
        boolean collectReports = settingsJson.getJSONObject("features").optBoolean("collect_reports", true);
        FeatureFlags featureFlags = new FeatureFlags(collectReports);
        // An explicit expires_at wins. Otherwise expiry is the current time plus cache_duration in
        // milliseconds, so the default 3600 gives now + 3,600,000.
        if (settingsJson.has("expires_at")) {
            expiresAt = settingsJson.optLong("expires_at");
        } else {
            expiresAt = (((long) cacheDuration) * 1000L) + System.currentTimeMillis();
        }
        return new Settings(expiresAt, appSettingsData, sessionLimits, featureFlags);
    }

    @Override
    public final void onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public final void onResult(int i, Object obj) {
        String str;
        // Maps the result code to its label; a code with no case, such as 9 or 12, gets an empty
        // message.
        switch (i) {
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                str = "";
                break;
        }
        // Codes 6, 7 and 8 carry a Throwable in obj and are logged at error level; every other
        // code is logged at debug level and obj is not read.
        if (i == 6 || i == 7 || i == 8) {
            Log.e("ProfileInstaller", str, (Throwable) obj);
        } else {
            Log.d("ProfileInstaller", str);
        }
    }

    @Override
    public final File getCachedFile(CacheKey cacheKey) {
        // Reports no cached file for any key.
        return null;
    }

    @Override
    public final long passThrough(long j) {
        // Returns the time unchanged; no adjustment is applied.
        return j;
    }

    // Packs characters in groups of four; whatever is left is flushed at the end.
    @Override
    public final void decodeInto(EncodeState encodeState) {
        StringBuilder stringBuilder = new StringBuilder();
        String message;
        while (true) {
            // Reads the message one character at a time while characters remain.
            boolean hasMore = encodeState.hasMoreCharacters();
            message = encodeState.message;
            if (!hasMore) {
                break;
            }
            int current = encodeState.currentChar();
            // Accepts only characters 32 to 94. Values 32 to 63 pass through and 64 to 94 are
            // shifted down by 64, so every buffered value fits in 6 bits: 'A' (65) becomes 1 while
            // '5' (53) stays 53. Any other character is reported as illegal.
            if (current < 32 || current > 63) {
                if (current < 64 || current > 94) {
                    EncodingUtils.illegalCharacter((char) current);
                    throw null;
                }
                current -= 64;
            }
            stringBuilder.append((char) current);
            encodeState.position++;
            // Nothing is written until four values are buffered.
            if (stringBuilder.length() < 4) {
                continue;
            }
            // Four 6-bit values become three bytes appended to the codewords, and the buffer is
            // then cleared.
            String chunk = decodeChunk(stringBuilder);
            ((StringBuilder) encodeState.codewords).append(chunk);
            stringBuilder.delete(0, 4);
            // The look-ahead is checked after each full group; once it reports something other
            // than 4, the mode becomes 0 and no more characters are taken.
            if (EncodingUtils.lookAhead(message, encodeState.position, 4) != 4) {
                encodeState.newMode = 0;
                break;
            }
        }
        // Character 31 is appended as the terminating value, so length counts the leftover
        // characters plus this one. That is at most 4, since full groups are flushed at four.
        stringBuilder.append('\u001f');
        try {
            int length = stringBuilder.length();
            if (length == 0) {
                return;
            }
            // When only the terminator is present, nothing more is written if the rest of the
            // message fits in at most two free codewords of the chosen symbol. The symbol is grown
            // by one codeword first if needed.
            if (length == 1) {
                encodeState.updateSymbolInfo(encodeState.codewordCount());
                int available = ((SymbolCapacity) encodeState.symbolInfo).dataCapacity - encodeState.codewordCount();
                int remaining = message.length() - encodeState.skipAtEnd - encodeState.position;
                if (remaining > available) {
                    encodeState.updateSymbolInfo(encodeState.codewordCount() + 1);
                    available = ((SymbolCapacity) encodeState.symbolInfo).dataCapacity - encodeState.codewordCount();
                }
                if (remaining <= available && available <= 2) {
                    return;
                }
            }
            if (length > 4) {
                throw new IllegalStateException("Count must not exceed 4");
            }
            // count is the number of leftover characters, from 0 to 3.
            int count = length - 1;
            String chunk = decodeChunk(stringBuilder);
            // restInAscii holds when the message is exhausted and at most two characters are left
            // over.
            boolean restInAscii = !(encodeState.hasMoreCharacters() || count > 2);
            // With up to two leftovers, the symbol is sized for them first; if at least three
            // codewords then stay free, the packed leftovers and terminator are written.
            if (count <= 2) {
                encodeState.updateSymbolInfo(encodeState.codewordCount() + count);
                if (((SymbolCapacity) encodeState.symbolInfo).dataCapacity - encodeState.codewordCount() >= 3) {
                    encodeState.updateSymbolInfo(encodeState.codewordCount() + chunk.length());
                    ((StringBuilder) encodeState.codewords).append(chunk);
                    return;
                }
            }
            // Otherwise, at the end of the message, the leftovers are not packed: the symbol
            // choice is cleared and the position moves back by count, so those characters are
            // encoded again after switching to mode 0.
            if (restInAscii) {
                encodeState.symbolInfo = null;
                encodeState.position -= count;
            } else {
                ((StringBuilder) encodeState.codewords).append(chunk);
            }
        } finally {
            // Sets the mode back to 0 on every exit path, including the early returns.
            encodeState.newMode = 0;
        }
    }

    @Override
    public final LoadingTrace process(Timestamp[] timestamps) {
        // One empty timestamp fills every null slot, and the caller's array is changed in place.
        EmptyTimestamp emptyTimestamp = new EmptyTimestamp();
        NullChecks.checkParameterNotNull("<this>", timestamps);
        int length = timestamps.length;
        int i = 0;
        while (i < length) {
            int next = i + 1;
            if (timestamps[i] == null) {
                timestamps[i] = emptyTimestamp;
            }
            i = next;
        }
        // Only an array of exactly eleven entries is traced; any other length returns null, after
        // the null slots have already been filled.
        if (timestamps.length != 11) {
            return null;
        }
        LoadingTrace loadingTrace = new LoadingTrace();
        // Only slots 1, 4, 7, 9 and 10 are read. The total runs from slot 1 to slot 9, or to slot
        // 10 when that slot is set and later than slot 9.
        loadingTrace.startTimeMicros = timestamps[1].micros();
        TimeUnit timeUnit = TimeUnit.NANOSECONDS;
        Timestamp last = timestamps[10];
        boolean isEmpty = last instanceof EmptyTimestamp;
        boolean endsLater = !isEmpty && last.nanos() > timestamps[9].nanos();
        loadingTrace.durationMicros = timeUnit.toMicros((endsLater ? timestamps[10].nanos() : timestamps[9].nanos()) - timestamps[1].nanos());
        // Each stage is the gap between two read slots, converted from nanoseconds, and is paired
        // with an _st entry that holds the stage start in micros. Example: slots 1, 4, 7 and 9 at
        // 1, 3, 4 and 6 ms give stages of 2000, 1000 and 2000 micros and a total of 5000.
        loadingTrace.addStage("ac_on_c_mus", timeUnit.toMicros(timestamps[4].nanos() - timestamps[1].nanos()));
        loadingTrace.addStage("ac_on_c_mus_st", timestamps[1].micros());
        loadingTrace.addStage("ac_on_st_mus", timeUnit.toMicros(timestamps[7].nanos() - timestamps[4].nanos()));
        loadingTrace.addStage("ac_on_st_mus_st", timestamps[4].micros());
        loadingTrace.addStage("ac_on_r_mus", timeUnit.toMicros(timestamps[9].nanos() - timestamps[7].nanos()));
        loadingTrace.addStage("ac_on_r_mus_st", timestamps[7].micros());
        Timestamp end = timestamps[10];
        // When slot 10 is set, esl_mus is its gap after slot 9, or 0 if it is not later. With slot
        // 10 at 7 ms in the example above it is 1000 and the total becomes 6000; the start entry
        // is added only for a non-zero gap.
        if (!(end instanceof EmptyTimestamp)) {
            long micros = timeUnit.toMicros(end.nanos() > timestamps[9].nanos() ? timestamps[10].nanos() - timestamps[9].nanos() : 0L);
            loadingTrace.addStage("esl_mus", micros);
            if (micros != 0L) {
                loadingTrace.addStage("esl_mus_st", timestamps[9].micros());
            }
        }
        return loadingTrace;
    }

    @Override
    public final void teardown() {
    }

    @Override
    public final Object run_2() {
        return k2_2.q().i;
    }

    @Override
    public final SelectionResult selectModule(Context context, String str, IVersions moduleVersions) throws com.google.android.gms.dynamite.DynamiteModule.LoadingException {
        // Asks the versions object for the remote module version, passing false, and selects 1
        // when that version is non-zero and 0 otherwise; the local version is not queried.
        SelectionResult loadedModule = new SelectionResult();
        int findVersion = moduleVersions.zzb(context, str, false);
        loadedModule.remoteVersion = findVersion;
        loadedModule.selection = findVersion == 0 ? 0 : 1;
        return loadedModule;
    }

    /**
     * Inserts one span row holding the fragment name and session id, and returns its row id. Null
     * means either no database manager or a failure, which is logged to analytics and reported,
     * never thrown.
     */
    public static Long insertApmFragment(FragmentSpans spanRecord) {
        String fragmentName = spanRecord.name;
        Object result;
        try {
            SessionStateTask db = getDatabase();
            if (db == null) {
                result = null;
            } else {
                ContentValues contentValues = new ContentValues();
                contentValues.put("fragment_name", fragmentName);
                contentValues.put("session_id", spanRecord.sessionId);
                result = db.insert("apm_fragment_spans", contentValues);
            }
        } catch (Throwable th) {
            result = ResultUtils.createFailure(th);
        }
        Throwable error = ResultUtils.exceptionOrNull(result);
        if (error != null) {
            ServiceLocator.getAnalyticsConfig().logError(StringBuilders.builderOf("Error while inserting fragment ", fragmentName, " into db due to ").append((Object) error.getMessage()).toString());
            ErrorLogger.report(0, "Error while inserting fragment " + fragmentName + " into db due to " + error.getMessage(), error);
        }
        return (Long) (result instanceof Failure ? null : result);
    }

    public final List getApmFragments(String sessionId) {
        NullChecks.checkParameterNotNull("sessionID", sessionId);
        ArrayList fragments = new ArrayList<>();
        Cursor cursor = null;
        Object result;
        try {
            SessionStateTask db = getDatabase();
            if (db != null) {
                // Only rows for the given session are read; without a database manager the cursor
                // stays null and an empty list is returned.
                cursor = db.querySelection("apm_fragment_spans", null, "session_id = ?", new String[]{sessionId}, null);
            }
            while (cursor != null && cursor.moveToNext()) {
                long id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
                String fragmentName = cursor.getString(cursor.getColumnIndexOrThrow("fragment_name"));
                // A null fragment name throws here and is caught below, which ends the read; the
                // spans gathered before it are still returned.
                NullChecks.throwNpeNotNullMessage("getString(getColumnIndex\u2026agmentEntry.COLUMN_NAME))", fragmentName);
                long spanSessionId = cursor.getLong(cursor.getColumnIndexOrThrow("session_id"));
                fragments.add(new FragmentSpan(id, fragmentName, spanSessionId));
            }
            result = kotlin.Unit.INSTANCE;
        } catch (Throwable th) {
            result = ResultUtils.createFailure(th);
        }
        // The cursor is closed on both the success and the failure path, before any error is
        // logged.
        if (cursor != null) {
            cursor.close();
        }
        Throwable error = ResultUtils.exceptionOrNull(result);
        if (error != null) {
            ServiceLocator.getAnalyticsConfig().logError(NullChecks.concatValue("Error while getting apm fragments from db db due to ", error.getMessage()));
            ErrorLogger.report(0, NullChecks.concatValue("Error while getting apm fragments from db db due to ", error.getMessage()), error);
        }
        return CollectionUtils.toList(fragments);
    }

    public final void trimApmFragments(int limit) {
        Object result;
        try {
            SessionStateTask db = getDatabase();
            if (db == null) {
                result = null;
            } else {
                // Keeps the limit rows with the highest ids across all sessions and deletes the
                // rest. A limit of 100 keeps the 100 newest ids, while 0 leaves the subquery empty
                // and deletes every row.
                db.execSQL("delete from apm_fragment_spans where id not in ( select id from apm_fragment_spans order by id desc limit " + limit + " )");
                result = kotlin.Unit.INSTANCE;
            }
        } catch (Throwable th) {
            result = ResultUtils.createFailure(th);
        }
        Throwable error = ResultUtils.exceptionOrNull(result);
        if (error != null) {
            ServiceLocator.getAnalyticsConfig().logError(NullChecks.concatValue("Error while trimming apm fragments due to ", error.getMessage()));
            ErrorLogger.report(0, NullChecks.concatValue("Error while trimming apm fragments due to ", error.getMessage()), error);
        }
        boolean failed = result instanceof Failure;
    }

    /**
     * Returns the shared TraceLogger and creates it on first use from the SDK context, with
     * database ibg_diagnostics.db at schema version 3. Throws IllegalStateException when no
     * instance exists and no context is available.
     */
    public final synchronized TraceLogger getDiagnosticsDatabase() {
        TraceLogger traceLogger = TraceLogger.instance;
        if (traceLogger == null) {
            Context context = InstabugSdk.getContext();
            if (context != null) {
                TraceLogger.initializer.initDatabase(new DiagnosticsOpenHelper(context, "ibg_diagnostics.db", null, 3));
                traceLogger = TraceLogger.instance;
            } else {
                traceLogger = null;
            }
            if (traceLogger == null) {
                throw new IllegalStateException("IBG-Core is not initialized, call init(..) method first.");
            }
        }
        return traceLogger;
    }

    public static SessionStateTask getDatabase() {
        // Returns null when no database manager is registered; the APM methods treat that as an
        // empty or no-op result rather than an error.
        DatabaseProvider provider = ServiceLocator.getDatabaseManager();
        return provider == null ? null : provider.openDatabase();
    }

    public static File getSnapshotDirectory(File file) {
        NullChecks.checkParameterNotNull("sessionDirectory", file);
        // For example, /s1 gives /s1/snapshot.
        return new File(file.getAbsolutePath() + File.separator + "snapshot");
    }

    // Packs up to four 6-bit values into up to three bytes.
    public static String decodeChunk(StringBuilder stringBuilder) {
        int length = stringBuilder.length();
        // An empty buffer throws; positions past the length count as 0, so shorter groups still
        // pack from the high bits down.
        if (length == 0) {
            throw new IllegalStateException("StringBuilder must not be empty");
        }
        // Example: values 1, 2, 3 and 4 pack to 270532, whose bytes are 4, 32 and 196. Values 1
        // and 31 pack to 389120, whose bytes are 5, 240 and 0.
        int packed = (stringBuilder.charAt(0) << 18) + ((length >= 2 ? stringBuilder.charAt(1) : '\0') << 12)
                + ((length >= 3 ? stringBuilder.charAt(2) : '\0') << 6) + (length >= 4 ? stringBuilder.charAt(3) : '\0');
        char first = (char) (packed >> 16 & 0xff);
        char second = (char) (packed >> 8 & 0xff);
        char third = (char) (packed & 0xff);
        StringBuilder result = new StringBuilder(3);
        result.append(first);
        // Emits as many bytes as there are values, capped at three: one value gives one byte, two
        // give two (5 and 240 above), and three or four give three.
        if (length >= 2) {
            result.append(second);
        }
        if (length >= 3) {
            result.append(third);
        }
        return result.toString();
    }

    @Override
    public final ModelLoader build(MultiModelLoaderFactory modalHolder) {
        // Mode 6 returns the unit loader; every other mode wraps, in a UrlLoader, the loader the
        // factory builds for GlideUrl to InputStream.
        if (this.mode != 6) {
            return new UrlLoader(modalHolder.build(GlideUrl.class, InputStream.class));
        }
        return UnitModelLoader.getInstance();
    }

    @Override
    public final void onSucceeded(Object obj) {
        Logger2.logVerbose("IBG-BR", "Deleting visual user steps operation succeeded");
    }

    public static Integer trimSessionApmFragments(int i, String str) {
        NullChecks.checkParameterNotNull("sessionId", str);
        Object obj;
        try {
            SessionStateTask database = getDatabase();
            if (database == null) {
                obj = null;
            } else {
                // Deletes this session's rows except the newest i by id and returns the number
                // deleted, or null without a manager or on failure; rows of other sessions are
                // untouched.
                obj = database.delete("apm_fragment_spans", "session_id = ? AND id NOT IN (SELECT id FROM apm_fragment_spans where session_id = ? ORDER BY id DESC LIMIT ?)", new String[]{str, str, String.valueOf(i)});
            }
        } catch (Throwable th) {
            obj = ResultUtils.createFailure(th);
        }
        Throwable error = ResultUtils.exceptionOrNull(obj);
        if (error != null) {
            ServiceLocator.getAnalyticsConfig().logError(NullChecks.concatValue("Error while trimming apm fragments due to ", error.getMessage()));
            ErrorLogger.report(0, NullChecks.concatValue("Error while trimming apm fragments due to ", error.getMessage()), error);
        }
        return (Integer) (obj instanceof Failure ? null : obj);
    }

    /**
     * Writes the given column values into the bug's row of bugs_table (the upload steps move a bug
     * from one ReportUploadState to the next this way, and store the server's token).
     */
    @Override
    public final void update(String bugId, database.ContentValuesBuilder values) {
        SessionStateTask db = DatabaseProvider.getInstance().openDatabase();
        String[] whereArgs = new String[]{bugId};
        // Same transaction handling as deleteBug: an update error ends the transaction and closes
        // the database before rethrowing, and an unknown id changes no row.
        db.beginTransaction();
        try {
            db.update("bugs_table", values.toContentValues(), "id=? ", whereArgs);
            db.setTransactionSuccessful();
        } catch (Throwable th) {
            db.endTransaction();
            db.close();
            throw th;
        }
        db.endTransaction();
        synchronized (db) {
        }
    }

    /** The same update, with the values as the upload steps collect them. */
    @Override
    public final void update(String bugId, dbvalues.RecordValues values) {
        update(bugId, values.builder);
    }

    /** The stored bugs (getBugReports), as the upload pass asks for them. */
    @Override
    public final ArrayList retrieveBugs(Context context) {
        return getBugReports(context);
    }
}
