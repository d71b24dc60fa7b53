/*
 * Acts as one callback object for many unrelated callers. Each constructor stores two payloads in
 * first and second and a kind number. onSuccess, onError, handleError, toString and the int
 * constructor switch on kind. Every other method casts first and second to the types it needs, so
 * a handler is only usable through the methods that match how it was built. For example, kind 21
 * holds a Bug and a Context for the bug-upload callbacks, and kind 28 holds the same RatingView in
 * both slots for the star-bar accessibility methods. getBinaryBitmap, start, stop and
 * addAnnotation replace second lazily, and later calls read the stored value.
 */
package feedback;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.os.Parcel;
import android.util.Log;
import android.view.View;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

import androidx.cardview.widget.CardView;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k2_2;
import com.instabug.library.networkv2.RequestResponse;
import com.instabug.library.util.BitmapUtils;
import com.instabug.survey.R;
import com.instabug.survey.ui.custom.RatingView;

import app.capture.CaptureController;
import app.capture.UriResultListener;
import app.core.EncoderFields;
import app.core2.MultiPurposeTask;
import app.core3.AccessibilityHelper;
import app.core3.ErrorLogger;
import app.core3.LogSettings;
import app.core3.RatingFormatter;
import app.core3.SdkUtils;
import sqlite.SessionStateTask;
import app.encoders.EncoderRegistry;
import app.feedback.ActivityLifecycleType;
import app.feedback.LifecycleEventListener;
import app.exec.ThreadPools;
import app.store.SessionProvider;
import app.store.TaskHolder;
import app.task.TaskRunnable;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Tasks;

import app.lanvalin.BugsUploader;
import com.instabug.bug.model.Bug;
import app.reports.ReportUploadState;


import androidx.collection.SimpleArrayMap;

import app.database.schema.DatabaseProvider;

import http.InitialFetchAction;
import http.ModalHolder;
import http.ResponseContent;

import java.util.Objects;

import json.JsonMapper;
import json.JsonTypeAdapter;
import json.LanguageTagParser;

import lifecycle.ActivityHolder;

import locale.LocaleManagerHelper;

import logging.Logger2;

import media.CloseableResource;

import ibg.state.NetworkLogRecord;

import prefs.PrefsEditor;
import prefs.SharedPrefsHolder;

import preferences.PrefsProvider;

import util.ByteBufferUtils;
import util.ReceiptsLoadCallback;

import app.reactive.NullChecks;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class MultiTypeHandler implements com.google.android.gms.tasks.OnCompleteListener, javax.inject.Provider, network.ResultListener, requests.Cancellable, app.capture.BitmapResultListener, BitmapUtils.OnBitmapReady, com.instabug.survey.ui.custom.VirtualItemsProvider {
    /**
     * Primary payload, cast to a different type by each method; no method reassigns it after
     * construction.
     */
    public Object first;
    /**
     * Secondary payload; getBinaryBitmap caches a matrix here, start and stop swap a subscription
     * in and out, and addAnnotation creates a map here on first use.
     */
    public Object second;
    /**
     * Selects the branch in the methods that switch on it; every value without its own case falls
     * to the default branch.
     */
    public int kind;

    /**
     * The argument order is reversed from the other three-argument constructor: obj goes to second
     * and obj2 to first.
     */
    public MultiTypeHandler(Object obj, int i, Object obj2) {
        this.kind = i;
        this.second = obj;
        this.first = obj2;
    }

    public MultiTypeHandler(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * first stays null; setCardPadding and e() read only second.
     */
    public MultiTypeHandler(CardView cardView) {
        this.kind = 3;
        this.second = cardView;
    }

    /**
     * The same view goes in both slots because a(), i() and formatRatingDescription read it as a
     * RatingView through first, while e() and the resource lookups read it as a View through
     * second.
     */
    public MultiTypeHandler(RatingView ratingView) {
        this.kind = 28;
        this.first = ratingView;
        this.second = ratingView;
    }


    /**
     * second starts null, which createMetadata turns into an empty map until addAnnotation creates
     * one.
     */
    public MultiTypeHandler(String str) {
        this.kind = 17;
        this.first = str;
        this.second = null;
    }

    /**
     * getAllowList reads the preferences in second; isEventsEnabled only null-checks the provider
     * in first.
     */
    public MultiTypeHandler(SessionProvider sessionProvider, SharedPreferences sharedPrefsHolder) {
        this.kind = 24;
        this.first = sessionProvider;
        this.second = sharedPrefsHolder;
    }

    public MultiTypeHandler(com.google.zxing.Binarizer binarizer) {
        this.kind = 18;
        // The check runs before anything is stored, so a null binarizer leaves no half-built
        // handler.
        if (binarizer == null) {
            throw new IllegalArgumentException("Binarizer must be non-null.");
        }
        this.first = binarizer;
    }


    // Kinds 8, 10 and 20 get their own state; all others start with a lock map and its pool.
    public MultiTypeHandler(int i) {
        this.kind = i;
        switch (i) {
            case 8:
                // cacheMethodList locks on and fills the SimpleArrayMap in second.
                this.first = new AtomicReference();
                this.second = new SimpleArrayMap();
                return;
            default:
                this.first = new HashMap();
                this.second = new pools.LockPool(8);
                return;
            case 10:
                return;
            case 20:
                this.first = app.instabug.core2.ServiceLocator.getDatabaseManager();
                this.second = app.instabug.core2.ServiceLocator.getAnalyticsConfig();
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        // Kind 21 finishes a bug upload with the returned token; every other kind treats the
        // result as the response to a fatal hang report.
        switch (this.kind) {
            case 21: {
                String str = (String) obj;
                Logger2.debug("IBG-BR", "Bug uploaded successfully, setting bug TemporaryServerToken equal " + str);
                Bug bugReport = (Bug) this.first;
                // The token and new state go onto the in-memory Bug first, so uploadLogs sees them
                // even when no database row is updated.
                bugReport.temporaryServerToken = str;
                ReportUploadState reportUploadState = bugReport.state = ReportUploadState.LOGS_READY_TO_BE_UPLOADED;
                database.ContentValuesBuilder contentValuesBuilder = new database.ContentValuesBuilder();
                // A null token is left out of the values, so only the bug_state column is written.
                if (str != null) {
                    contentValuesBuilder.putString("temporary_server_token", str, (Boolean) bugs.BugColumns.TEMPORARY_SERVER_TOKEN.value);
                }
                features.FeatureFlag featureFlag = bugs.BugColumns.STATE;
                contentValuesBuilder.putString("bug_state", reportUploadState.name(), (Boolean) featureFlag.value);
                // Without an id there is no stored row to update, but the upload still continues
                // below.
                if (((Bug) this.first).id != null) {
                    bugstore.BugRepository dispatcher = SdkUtils.getDispatcher();
                    String id = ((Bug) this.first).id;
                    ((storage.ReportStorage) dispatcher).update(id, contentValuesBuilder);
                }
                // The request start time is reset to 0 after a success, and handleError adds the
                // rate-limit period to this stored time; a later 60-second limit would then give 0
                // + 60000.
                BugsUploader.rateLimiter.getClass();
                SharedPrefsHolder prefs = PrefsProvider.get();
                SharedPreferences.Editor edit;
                if (prefs == null) {
                    edit = null;
                } else {
                    edit = prefs.edit();
                }
                if (edit != null) {
                    ((PrefsEditor) edit).putLong("last_bug_reporting_request_started_at", 0L).apply();
                }
                // Logs are uploaded only after the state has been set to
                // LOGS_READY_TO_BE_UPLOADED.
                BugsUploader.uploadLogs((Bug) this.first, (Context) this.second);
                return;
            }
            default: {
                // The response itself is unused; the report is marked with state 3, written
                // through HangStore, and only then passed to onReportSent.
                RequestResponse response = (RequestResponse) obj;
                crashreport2.FatalHangReport report = (crashreport2.FatalHangReport) this.first;
                report.state = 3;
                ((crashes.ReportClient) this.second).store.getClass();
                persistence.HangStore.update(report);
                ((crashes.ReportClient) this.second).onReportSent((crashreport2.FatalHangReport) this.first);
                return;
            }
        }
    }

    @Override
    public final void runAsync(actions.ActionRequest actionRequest) {
        // A new default task gets one ActionCallback that binds this handler to the request, and
        // then runs it.
        MultiPurposeTask createDefault = MultiPurposeTask.createDefault();
        createDefault.addAction(new operations.ActionCallback(this, actionRequest));
        createDefault.runActions();
    }

    @Override
    public final void a(int i) {
        RatingView starBarView = (RatingView) this.first;
        starBarView.c(i, true);
        View view = (View) this.second;
        Resources resources = view.getResources();
        NullChecks.throwNpeNotNullMessage("view.resources", resources);
        AccessibilityHelper.announceForAccessibility(formatRatingDescription(resources, i));
    }

    @Override
    public final void cancelRequest() {
        ((LocaleManagerHelper) this.first).cancel();
    }

    public final void cacheMethodList(Class cls, Class cls2, Class cls3, List list) {
        // Puts run while holding the map's own monitor, so concurrent callers are serialized; a
        // repeated class triple replaces the earlier list.
        synchronized (((SimpleArrayMap) this.second)) {
            ((SimpleArrayMap) this.second).put(new ReceiptsLoadCallback(cls, cls2, cls3), list);
        }
    }

    public final AutofillId getAutofillId(long j) {
        // Below Android Q this returns null; from Q on, requireNonNull throws if the view in
        // second yields no id wrapper.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentCaptureSession session = (ContentCaptureSession) this.first;
            views.AutofillIdWrapper wrapper = Logger2.autofillIdOf((View) this.second);
            Objects.requireNonNull(wrapper);
            return autofill.AutofillHelper.newAutofillId(session, (AutofillId) wrapper.value, j);
        }
        return null;
    }

    public final Set getAllowList() {
        SharedPreferences sharedPreferences = (SharedPreferences) this.second;
        if (sharedPreferences != null) {
            // Gives null both when the preferences are missing and when the allow_list key is
            // absent.
            return sharedPreferences.getStringSet("allow_list", null);
        }
        return null;
    }

    public final com.google.zxing.common.BitMatrix getBinaryBitmap() throws com.google.zxing.NotFoundException {
        // The black matrix is computed once and cached in second; if getBlackMatrix throws
        // NotFoundException, second stays null and the next call tries again.
        if (((com.google.zxing.common.BitMatrix) this.second) == null) {
            this.second = ((com.google.zxing.Binarizer) this.first).getBlackMatrix();
        }
        return (com.google.zxing.common.BitMatrix) this.second;
    }

    @Override
    public final List d() {
        // Virtual item ids for the star bar, built from the range arguments 1, 5, 1; i() and k()
        // treat an id as a 1-based star position.
        return collections.CollectionUtilsKt.toList(new ranges.VersionRange(1, 5, 1));
    }

    @Override
    public final View e() {
        return (View) this.second;
    }

    /** The SDK-events allow list, as Diagnostics asks for it: the same set as getAllowList. */
    public final Set getAllowedKeys() {
        // Diagnostics reads the same preference set, so null has the same meaning here.
        return getAllowList();
    }

    /** Whether SDK events are recorded, as Diagnostics asks for it: the same check as isEventsEnabled. */
    public final boolean isRecordingEnabled() {
        return isEventsEnabled();
    }

    public final boolean isEventsEnabled() {
        ((SessionProvider) this.first).getClass();
        return TaskHolder.getInstance() != null ? TaskHolder.getInstance().getBooleanPref("SDK_EVENTS", false) : false;
    }

    @Override
    public final void onBitmapFailedToLoad() {
    }

    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        // A null bitmap returns before any file is opened, so neither onUriReady nor onError
        // reaches the controller.
        if (bitmap == null) {
            return;
        }
        OutputStream stream = null;
        boolean z;
        try {
            stream = new BufferedOutputStream(new FileOutputStream((File) this.first));
            // PNG is lossless, so Android ignores the quality argument of 100.
            z = app.logs.Analytics.compress(bitmap, Bitmap.CompressFormat.PNG, 100, stream);
        } catch (IOException unused) {
            Logger2.error("IBG-Core", "can't compress bitmap");
            z = false;
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException unused2) {
                    Logger2.error("IBG-Core", "can't close BufferedOutputStream");
                }
            }
        }
        Uri uri = Uri.fromFile((File) this.first);
        callbacks.TabController tabController = (callbacks.TabController) this.second;
        // The Uri is built either way, but onUriReady fires only when compress reported success;
        // otherwise the controller gets an error.
        if (z && uri != null) {
            tabController.onUriReady(uri);
        } else {
            tabController.onError(new Throwable("Uri equal null"));
        }
    }

    @Override
    public final void onBitmapReady2(Bitmap bitmap) {
        // first holds the listener and second the controller; when there is no current activity,
        // the bitmap is dropped and the listener is not called.
        CaptureController captureController = (CaptureController) this.second;
        UriResultListener uriResultListener = (UriResultListener) this.first;
        captureController.getClass();
        Activity activity = ActivityHolder.instance.getCurrentActivity();
        if (activity != null) {
            EncoderFields encoderFields = new EncoderFields(29, uriResultListener, 0);
            ThreadPools.runOnMain(new TaskRunnable(activity, bitmap, encoderFields, 28));
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Loads one batch of events for the transport context in second, then attaches each
        // event's stored metadata and returns the list in query order.
        eventstore.EventDatabase b1 = (eventstore.EventDatabase) this.first;
        transport.ChunkHolder c1 = (transport.ChunkHolder) this.second;
        SQLiteDatabase sqLiteDatabase = (SQLiteDatabase) obj;
        encodings.Encoding encoding = eventstore.EventDatabase.DEFAULT_ENCODING;
        b1.getClass();
        ArrayList arrayList = new ArrayList();
        Long l1 = eventstore.EventDatabase.getContextId(sqLiteDatabase, c1);
        // An unknown context gives no id, so no events are queried and the list stays empty; the
        // LIMIT is the config's loadBatchSize.
        if (l1 != null) {
            eventstore.EventDatabase.withCursor(sqLiteDatabase.query("events", new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload", "code", "inline"}, "context_id = ?", new String[]{l1.toString()}, null, null, null, String.valueOf(b1.config.loadBatchSize)), new MultiPurposeTask(b1, arrayList, c1, 12, 0));
        }
        HashMap hashMap = new HashMap();
        StringBuilder builder = new StringBuilder("event_id IN (");
        // For event ids 4, 7 and 9 this builds event_id IN (4,7,9); no comma follows the last id.
        for (int i = 0; i < arrayList.size(); i++) {
            builder.append(((eventstore.EventRecord) arrayList.get(i)).id);
            if (i < arrayList.size() - 1) {
                builder.append(',');
            }
        }
        StringBuilder builder1 = builder.append(')');
        // CursorMapper fills hashMap with a set of metadata entries per event id.
        eventstore.EventDatabase.withCursor(sqLiteDatabase.query("event_metadata", new String[]{"event_id", "name", "value"}, builder1.toString(), null, null, null, null), new compat.CursorMapper(hashMap));
        ListIterator listIterator = arrayList.listIterator();
        while (listIterator.hasNext()) {
            eventstore.EventRecord eventRecord = (eventstore.EventRecord) listIterator.next();
            // Events without metadata keep their original record.
            if (!hashMap.containsKey(eventRecord.id)) {
                continue;
            }
            builders.ValueHolder valueHolder = eventRecord.event.toBuilder();
            long j = eventRecord.id;
            for (eventstore.EventMetadata eventMetadata : (Set<eventstore.EventMetadata>) hashMap.get(j)) {
                valueHolder.addMetadata(eventMetadata.key, eventMetadata.value);
            }
            transport.ChunkResult g = valueHolder.build();
            // set replaces the record in place, so the rebuilt event keeps its position and
            // transport context.
            listIterator.set(new eventstore.EventRecord(j, eventRecord.transportContext, g));
        }
        return arrayList;
    }

    @Override
    public final int readFrom(decoding.HeaderParser headerParser) throws IOException {
        ByteBuffer byteBuffer = (ByteBuffer) this.first;
        try {
            // The buffer is rewound in finally, even when getOrientation throws, so the next
            // reader starts from its beginning.
            return headerParser.getOrientation(byteBuffer, (pooling.DecodeOptions) this.second);
        } finally {
            ByteBufferUtils.rewind(byteBuffer);
        }
    }

    @Override
    public final Object get() {
        // A null context throws before the second provider is asked for its value.
        Context context = ((modules.ContextModule) ((javax.inject.Provider) this.first)).holder.context;
        if (context != null) {
            return new modules.ProvidedContext(context, (modules.ProvidedValue) ((javax.inject.Provider) this.second).get());
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final void onError(Throwable th) {
        // The listener is completed even on failure, so its caller is not left waiting; the
        // controller is then reset, restored on the current activity if there is one, and the
        // error is logged.
        UriResultListener uriResultListener = (UriResultListener) this.first;
        if (uriResultListener != null) {
            uriResultListener.onComplete();
        }
        CaptureController captureController = (CaptureController) this.second;
        captureController.reset();
        Activity activity = ActivityHolder.instance.getCurrentActivity();
        if (activity != null) {
            captureController.restore(activity);
        }
        k2_2.I(th, new StringBuilder("Error while capturing screenshot"), "IBG-Core");
    }

    @Override
    public final void onError(Object obj) {
        // Both branches cast to Throwable, so a non-Throwable argument fails with
        // ClassCastException before handleError runs.
        switch (this.kind) {
            case 21:
                handleError((Throwable) obj);
                return;
            default:
                handleError((Throwable) obj);
                return;
        }
    }

    public final void handleError(Throwable th) {
        switch (this.kind) {
            case 21: {
                // A rate-limit failure records when bug reporting may resume and hands the bug on;
                // any other failure is just logged.
                if (th instanceof ratelimit.RateLimitException) {
                    ratelimit.RateLimitException rateLimitException = (ratelimit.RateLimitException) th;
                    Bug bugReport = (Bug) this.first;
                    Context context = (Context) this.second;
                    PrefsProvider prefsProvider = BugsUploader.rateLimiter;
                    // The period is in seconds. With a period of 60 and a stored start of 1000000,
                    // limitedUntil is 1000000 + 60000 = 1060000; without preferences the start
                    // counts as 0.
                    long limitMillis = (long) rateLimitException.period * 1000;
                    prefsProvider.getClass();
                    SharedPrefsHolder prefs = PrefsProvider.get();
                    long limitedUntil = (prefs != null ? prefs.getLong("last_bug_reporting_request_started_at", 0L) : 0L) + limitMillis;
                    PrefsProvider.Companion.getClass();
                    SharedPrefsHolder prefs2 = PrefsProvider.get();
                    SharedPreferences.Editor edit;
                    if (prefs2 == null) {
                        edit = null;
                    } else {
                        edit = prefs2.edit();
                    }
                    if (edit != null) {
                        SharedPreferences.Editor edit2 = ((PrefsEditor) edit).putLong("bug_reporting_rate_limited_until", limitedUntil);
                        if (edit2 != null) {
                            edit2.apply();
                        }
                    }
                    Logger2.debug("IBG-BR", String.format("You've reached the maximum number of requests in %s. You can read more about our rate limiting policy at this link: https://docs.instabug.com/docs/rate-limits", "Bug Reporting"));
                    preconditions.ParcelWriter.handleRateLimitedBug(bugReport, context);
                } else {
                    Logger2.error("IBG-BR", "Something went wrong while uploading bug");
                }
                // Every kind-21 failure is reported here, whether or not it was rate limiting.
                reporting.ErrorReporter.instance.report(th);
                BugsUploader manager = BugsUploader.INSTANCE;
                // Only an IOException clears the running flag; other failures leave it unchanged.
                if (th instanceof IOException) {
                    BugsUploader.running = false;
                }
                return;
            }
            default:
                // A null error throws here, before anything is logged.
                NullChecks.checkParameterNotNull("error", th);
                Logger2.errorWithCause("IBG-CR", "Failed to send Fatal hang logs request", th);
                return;
        }
    }

    @Override
    public final Object parseJson(Object value) {
        // The decoded reader is cached on the body, so a repeated parse reuses it; the charset
        // comes from the content type and falls back to UTF-8.
        ResponseContent responseBody = (ResponseContent) value;
        JsonMapper jsonMapper = (JsonMapper) this.first;
        InitialFetchAction reader = responseBody.reader;
        if (reader == null) {
            source.DataSource source = responseBody.source();
            ModalHolder contentType = responseBody.contentType();
            Charset charset;
            if (contentType == null || (charset = contentType.charsetOr(charsets.TextEncodings.UTF_8)) == null) {
                charset = charsets.TextEncodings.UTF_8;
            }
            reader = new InitialFetchAction(source, charset);
            responseBody.reader = reader;
        }
        jsonMapper.getClass();
        jsonstream.JsonStreamReader jsonReader = new jsonstream.JsonStreamReader(reader);
        // The stream reader takes the mapper's lenient setting before the adapter in second reads
        // from it.
        jsonReader.lenient = jsonMapper.lenient;
        try {
            Object result = ((JsonTypeAdapter) this.second).read(jsonReader);
            // Leftover tokens after the value throw instead of returning a partial result; the
            // body is closed in finally on every path.
            if (jsonReader.peek() != jsonstream.TokenType.END_DOCUMENT) {
                throw new LanguageTagParser("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            responseBody.close();
        }
    }

    @Override
    public final void onComplete(Task result) {
        ((Map) ((composite.CompositeHandler) this.second).secondary).remove((TaskCompletionSource) this.first);
    }

    @Override
    public final void closeQuietly(Throwable th) {
        ((CloseableResource) this.first).close();
    }

    /**
     * Builds a spoken label: for star 3 with a rating of 4, it gives "3 " plus the plural stars
     * string, " of 5 ", and the describe text for true, since 3 <= 4. Only star 1 uses the
     * singular string.
     */
    public final String formatRatingDescription(Resources resources, int i) {
        StringBuilder builder = new StringBuilder().append(i).append(' ');
        String star = resources.getString(i == 1 ? R.string.ib_star : R.string.ib_stars);
        NullChecks.throwNpeNotNullMessage("if (position == 1)\n     \u2026String(R.string.ib_stars)", star);
        return builder.append(star).append(" of 5 ")
                .append(RatingFormatter.describe(resources, i <= ((RatingView) this.first).getRating())).toString();
    }

    @Override
    public final void onResult(Object obj) {
        // The result is cast and then discarded; completion needs no work.
        Void result = (Void) obj;
    }

    @Override
    public final void i(int i, AccessibilityNodeInfoCompat holder) {
        View view = (View) this.second;
        Resources resources = view.getResources();
        NullChecks.throwNpeNotNullMessage("view.resources", resources);
        holder.setContentDescription(formatRatingDescription(resources, i));
        RatingView starBarView = (RatingView) this.first;
        starBarView.getClass();
        // For positions from 1 upward, i2 is i - 1, so position 1 starts at bounds.left.
        int i2 = i > 0 ? i - 1 : i;
        RectF bounds = starBarView.n0;
        Rect rect;
        // When n0 is null, the node gets null bounds and C0 is left unchanged.
        if (bounds == null) {
            rect = null;
        } else {
            float left = bounds.left;
            // The left edge moves by B0 + L per position; with B0 + L = 30 and bounds.left = 10,
            // position 3 starts at 10 + 30 * 2 = 70.
            float f = (starBarView.B0 + starBarView.L) * i2 + left;
            float f2 = bounds.top;
            rect = new Rect();
            rect.top = (int) f2;
            rect.left = (int) f;
            float size = starBarView.L;
            // The box is L wide and L high, and floats are truncated to int.
            rect.bottom = (int) (f2 + size);
            rect.right = (int) (f + size);
            starBarView.C0[i - 1] = rect;
        }
        holder.setBoundsInParent(rect);
    }

    @Override
    public final int k(float f, float f2) {
        // Returns the 1-based position of the first cached box that contains the truncated point,
        // or Integer.MIN_VALUE when none does; boxes exist only for positions that i() has already
        // handled.
        RatingView starBarView = (RatingView) this.first;
        int i = 0;
        while (true) {
            Rect[] rectArr = starBarView.C0;
            if (i >= rectArr.length) {
                return Integer.MIN_VALUE;
            }
            Rect rect = rectArr[i];
            if (rect != null && rect.contains((int) f, (int) f2)) {
                return i + 1;
            }
            i++;
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            // Kind 18 prints the black matrix, computing and caching it if needed, or an empty
            // string when none is found.
            case 18:
                String str = "";
                try {
                    str = getBinaryBitmap().toString();
                } catch (com.google.zxing.NotFoundException unused) {
                }
                return str;
            default:
                return super.toString();
        }
    }

    public final metadata.FieldDescriptor createMetadata() {
        // The annotations are copied into an unmodifiable snapshot, so later addAnnotation calls
        // do not change a descriptor already returned; a null map becomes an empty one.
        return new metadata.FieldDescriptor((String) this.first, ((Map) this.second) == null ? Collections.emptyMap() : Collections.unmodifiableMap(new HashMap((Map) this.second)));
    }

    /**
     * Trims the session's network logs to the newest limit ones and returns how many were dropped
     * (-1 without a database): the network-log migration's name for deleteSessionLogs.
     */
    public final int countNetworkLogsOverLimit(int limit, String sessionId) {
        return deleteSessionLogs(limit, sessionId);
    }

    /**
     * Keeps the j newest logs of one session by descending log_id and returns the count deleted;
     * with 12 logs and j = 10, it deletes and returns 2. The session id is bound twice, for the
     * outer filter and the subquery, and a null provider gives -1.
     */
    public final int deleteSessionLogs(long j, String str) {
        if (((DatabaseProvider) this.first) != null) {
            String[] args = {str, str, String.valueOf(j)};
            SessionStateTask database = ((DatabaseProvider) this.first).getDatabase();
            int deleted = database.delete("apm_network_log", "session_id = ? AND log_id NOT IN (SELECT log_id FROM apm_network_log where session_id = ? ORDER BY log_id DESC LIMIT ?)", args);
            synchronized (database) {
            }
            return deleted;
        }
        return -1;
    }

    @Override
    public final Object writeLogsToUri(Context context) {
        try {
            writeLogToFile(context, (String) this.second);
        } catch (IOException e) {
            Log.e("IBG-Core", "Error while writing logsto disk: ", e);
        }
        return Uri.fromFile((File) this.first);
    }

    /**
     * Appends one encrypted line, ending in "\n\r", to the file in first; a null context or low
     * memory only logs and writes nothing.
     */
    public final void writeLogToFile(Context context, String str) throws IOException {
        String str2;
        if (context == null) {
            str2 = "Couldn't write logs to disk due to null context";
        } else {
            if (!memory.MemoryUtils.isLowMemory(context)) {
                FileOutputStream stream = new FileOutputStream((File) this.first, true);
                try {
                    String encrypted = crypto.Encryptor.encrypt(str);
                    if (encrypted != null) {
                        stream.write(encrypted.getBytes("UTF-8"));
                        stream.write("\n\r".getBytes("UTF-8"));
                    } else {
                        ErrorLogger.log(0, "Couldn't write logs to file due to error in encryption", new Exception("Error writing logs exception"));
                    }
                } catch (Throwable th) {
                    Logger2.error("IBG-Core", "Error while attamp to write log disk operator" + th.getMessage());
                    Log.e("IBG-Core", "Couldn't write logs to disk due to " + th.getMessage());
                } finally {
                    stream.close();
                }
                return;
            }
            str2 = "Couldn't write logs to disk due to low memory";
        }
        Log.e("IBG-Core", str2);
    }

    @Override
    public final void updateValue(Object obj) {
        events.EventPayload payload = (events.EventPayload) obj;
        // The key match ignores case; an event for any other key leaves the flag state unchanged.
        if (((String) this.first).equalsIgnoreCase(payload.key)) {
            ((featureflags.FlagState) this.second).value = payload.value;
        }
    }

    @Override
    public final void accept(gapi.ApiClient client, Object obj) {
        async.Values.retain(this.second);
        gapi.RemoteClient remoteClient = (service.ClientImpl) client;
        TaskCompletionSource errorHandler = (TaskCompletionSource) obj;
        // The completion source is wrapped as the binder callback, so the remote reply completes
        // the task that the caller holds.
        service.ResultCallback callback = new service.ResultCallback(errorHandler);
        binder.BaseProxy proxy = (service.ServiceProxy) remoteClient.getService();
        Parcel parcel = Parcel.obtain();
        // The parcel carries the interface token, then the callback binder, then a null binder, in
        // that order.
        parcel.writeInterfaceToken(proxy.descriptor);
        binder.ParcelUtils.writeBinder(parcel, callback);
        binder.ParcelUtils.writeBinder(parcel, null);
        // Transaction code 6 of the remote service.
        proxy.transact(parcel, 6);
    }

    public final NetworkLogRecord readNetworkLog(Cursor cursor) {
        // Columns are looked up by name, so their order in the query does not matter; the two
        // flags are true only when their stored value is exactly 1.
        NetworkLogRecord record = new NetworkLogRecord();
        record.logId = cursor.getInt(cursor.getColumnIndex("log_id"));
        record.method = cursor.getString(cursor.getColumnIndex("method"));
        record.carrier = cursor.getString(cursor.getColumnIndex("carrier"));
        record.errorMessage = cursor.getString(cursor.getColumnIndex("error_message"));
        record.radio = cursor.getString(cursor.getColumnIndex("radio"));
        record.requestBodySize = cursor.getInt(cursor.getColumnIndex("request_body_size"));
        record.requestContentType = cursor.getString(cursor.getColumnIndex("request_content_type"));
        record.requestHeaders = cursor.getString(cursor.getColumnIndex("request_headers"));
        record.responseBodySize = cursor.getInt(cursor.getColumnIndex("response_body_size"));
        record.responseCode = cursor.getInt(cursor.getColumnIndex("response_code"));
        record.clientSideErrorCode = cursor.getInt(cursor.getColumnIndex("client_side_error_code"));
        record.responseContentType = cursor.getString(cursor.getColumnIndex("response_content_type"));
        record.responseHeaders = cursor.getString(cursor.getColumnIndex("response_headers"));
        record.startTime = cursor.getLong(cursor.getColumnIndex("start_time"));
        long j = cursor.getInt(cursor.getColumnIndex("duration"));
        // duration is read as an int and replaces the record's initial value only when it is
        // larger.
        if (j > record.duration) {
            record.duration = j;
        }
        record.url = cursor.getString(cursor.getColumnIndex("url"));
        record.executedOnBackground = cursor.getInt(cursor.getColumnIndex("executed_on_background")) == 1;
        record.userModified = cursor.getInt(cursor.getColumnIndex("user_modified")) == 1;
        record.graphQlQueryName = cursor.getString(cursor.getColumnIndex("graph_ql_query_name"));
        record.grpcMethodName = cursor.getString(cursor.getColumnIndex("grpc_method_name"));
        record.serverSideErrorMessage = cursor.getString(cursor.getColumnIndex("server_side_error_message"));
        record.networkLatencySpans = cursor.getString(cursor.getColumnIndex("network_latency_spans"));
        // Attributes are stored per trace, keyed by the log id, which is an int concatenated
        // straight into the SQL.
        String str = "select* from apm_network_traces_attributes where trace_id = " + record.logId;
        DatabaseProvider databaseProvider = (DatabaseProvider) this.first;
        if (databaseProvider != null) {
            SessionStateTask database = databaseProvider.getDatabase();
            Cursor cursor3 = null;
            SimpleArrayMap simpleArrayMap = null;
            try {
                cursor3 = database.rawQuery(str);
                if (cursor3 != null) {
                    while (cursor3.moveToNext()) {
                        // The map is created only when a row exists, so a log without attributes
                        // ends up with null attributes.
                        if (simpleArrayMap == null) {
                            simpleArrayMap = new SimpleArrayMap();
                        }
                        simpleArrayMap.put(cursor3.getString(cursor3.getColumnIndex("attribute_key")), cursor3.getString(cursor3.getColumnIndex("attribute_value")));
                    }
                    record.attributes = simpleArrayMap;
                }
            } catch (Throwable th) {
                try {
                    ((logging.Logger) this.second).error("Failed to read attributes of a trace", th);
                    ErrorLogger.log(0, "DB execution a sql failed: " + th.getMessage(), th);
                } catch (Throwable th2) {
                    if (cursor3 != null) {
                        cursor3.close();
                    }
                    throw th2;
                }
            }
            // The cursor is closed after a successful read and after a logged failure.
            if (cursor3 != null) {
                cursor3.close();
            }
        }
        return record;
    }

    /**
     * Drops one interested thread from the key's lock entry under this handler's monitor; the
     * entry leaves the map and goes back to the pool only when the count reaches 0. For example, a
     * count of 2 becomes 1 and the entry stays, while a count of 1 becomes 0 and the entry is
     * removed.
     */
    public final void releaseLock(String safeKey) {
        locks.LockInfo lockInfo;
        synchronized (this) {
            locks.LockInfo lockInfo2 = (locks.LockInfo) ((Map) this.first).get(safeKey);
            // An unknown key throws here, and a count below 1 throws next, before anything
            // changes.
            preconditions.Checks.checkNotNull(lockInfo2);
            lockInfo = lockInfo2;
            int i = lockInfo.interestedThreads;
            if (i < 1) {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + safeKey + ", interestedThreads: " + lockInfo.interestedThreads);
            }
            final int i2 = i - 1;
            lockInfo.interestedThreads = i2;
            if (i2 == 0) {
                locks.LockInfo lockInfo3 = (locks.LockInfo) ((Map) this.first).remove(safeKey);
                // The removed entry must be the one just decremented, or the release throws
                // instead of recycling the entry.
                if (lockInfo3.equals(lockInfo)) {
                    ((pools.LockPool) this.second).recycleObject(lockInfo3);
                } else {
                    throw new IllegalStateException("Removed the wrong lock, expected to remove: " + lockInfo + ", but actually removed: " + lockInfo3 + ", safeKey: " + safeKey);
                }
            }
        }
        // The unlock happens after the monitor is released, so other threads can update the map
        // while this one unlocks.
        lockInfo.lock.unlock();
    }

    /**
     * The given padding is stored in d and then applied with c's insets added to each side; for
     * example, i = 8 with c.left = 4 sends 12 as the left value.
     */
    public final void setCardPadding(int i, int i2, int i3, int i4) {
        ((CardView) this.second).d.set(i, i2, i3, i4);
        CardView cardView = (CardView) this.second;
        CardView.a(cardView, i + cardView.c.left, i2 + cardView.c.top, i3 + cardView.c.right, i4 + cardView.c.bottom);
    }

    public final void start() {
        // Subscribes only when second holds no subscription, so repeated start calls keep a single
        // subscription.
        synchronized (this) {
            subscription.Disposable disposable = (subscription.Disposable) this.second;
            this.second = disposable == null ? ActivityLifecycleType.instance.subscribe(new LifecycleEventListener(0, this)) : disposable;
        }
    }

    public final void stop() {
        synchronized (this) {
            // Disposes any current subscription and clears second, so a later start subscribes
            // again.
            subscription.Disposable disposable = (subscription.Disposable) this.second;
            if (disposable != null) {
                disposable.dispose();
            }
            this.second = null;
        }
    }

    public final void trimNetworkLogs(long j) {
        // Unlike deleteSessionLogs, this keeps the j newest logs across all sessions, and a null
        // provider skips it.
        if (((DatabaseProvider) this.first) != null) {
            String str = "delete from apm_network_log where log_id not in ( select log_id from apm_network_log order by log_id desc limit " + j + " )";
            SessionStateTask database = ((DatabaseProvider) this.first).getDatabase();
            database.execSQL(str);
            synchronized (database) {
            }
        }
    }

    public final void addAnnotation(Annotation annotation) {
        // Annotations are keyed by type, so a second annotation of the same type replaces the
        // first.
        if (((Map) this.second) == null) {
            this.second = new HashMap();
        }
        ((Map) this.second).put(annotation.annotationType(), annotation);
    }
}
