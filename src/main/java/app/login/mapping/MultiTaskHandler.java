/*
 * Runs many unrelated jobs through one class: each constructor sets an integer type plus two
 * untyped slots, target and delegate, holding the objects that job needs. Listener callbacks
 * arrive through the implemented interfaces and are routed by casting the slots or by switching on
 * type; onSuccess and onError both end in handleUploadResponse and handleUploadError. Other
 * methods are helpers for barcode geometry on a BitMatrix, JSON string quoting, a per-thread value
 * map held in an AtomicReference, camera capture sessions, bitmap compression and file
 * attachments. Each slot read is a cast, so a method only works on an instance built by a
 * constructor that stored the matching objects.
 */
package app.login.mapping;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;

import androidx.camera.core.impl.q_2;

import anr.AnrUploadCallback;

import app.exec.ThreadPools;

import app.store.SdkSettings;
import app.store.SessionProvider;

import com.google.android.exoplayer2.util.ParsableBitArray;
import bits.SegmentConfig;

import buffers.EncodedSegment;
import buffers.OutputBuffer;

import com.google.android.exoplayer2.util.ParsableByteArray;
import bytes.ByteSink;

import callbacks.ResultEvent;
import callbacks.SuccessRunnable;

import app.task.CaptureRegistry;

import capture.CameraHandler;
import capture.CaptureCallbackAdapter;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k2_2;
import com.instabug.library.networkv2.RequestResponse;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import crash.report.CrashMetadata;
import crash.report.ReportUploadState;
import crash.CrashReport;

import crashdb.CrashRepository;

import app.crash.CrashHandlerHolder;
import crashmapping.CrashStateMapper;

import crashsettings.CrashSettings;

import crashstate.CrashStateStore;

import crash.model.CrashType;

import app.tracking.AttachmentDecryptor;

import com.google.zxing.common.detector.WhiteRectangleDetector;

import diagnosticevents.DiagnosticEvent;

import sdk.diagnostics.Diagnostics;

import diagnosticsfactory.DiagnosticsFactory;

import dialogs.DialogHolder;

import errorlogging.ErrorLogger;

import errors.Reporter;

import eventcodes.EventCode;

import events.CrashEvent;

import executors.ExecutorOwner;

import factories.ObjectFactory;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;

import com.google.zxing.common.BitMatrix;

import intents.IntentSender;

import java.util.concurrent.ConcurrentHashMap;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import json.JsonEscapes;

import lifecycle.LifecycleState;

import logging.Logger2;

import matrices.CMatrix;

import observers.ChangeObserver;

import org.json.JSONObject;

import outcomes.FailedOutcome;
import outcomes.Outcomes;

import persistence.TerminationPersister;

import app.reporting.ReportTypePlugins;

import pools.ComponentPool;

import providers.ExecutorProvider;

import ratelimit.RateLimitException;

import registry.CacheMap;
import registry.ClassRegistry;

import reporting.ResponseLogs;

import resolution.ResolutionTracker;

import network.DeviceInfo;
import results.DeviceHolder;
import network.ResultListener;

import runnables.IndexedTask;

import screenshots.CaptureConfigurations;
import screenshots.CompressionSettings;

import segments.ByteStrings;

import ibg.state.SessionRecord;

import app.core2.MultiPurposeTask;

import app.termination.TerminationSnapshot;

import threadlocal.ContinuationRunner;
import threadlocal.ThreadLocalMap;

import transport.ButtonClickListener;
import transport.EncoderConfig;
import transport.StreamCallback;
import transport.StreamEntry;
import transport.StreamTable;

import upload.BundleStore;
import upload.ClaimCallback;
import upload.DatabaseHelper;
import upload.PacketListener;
import upload.Timestamp;
import upload.UploadManager;
import upload.UploadService;
import upload.UploadState;

import uploaderrors.UploadError;

import utils.OutcomeFactory;
import app.logs.ResponseUtils;

public class MultiTaskHandler implements ButtonClickListener, PacketListener, OnCompleteListener, ResultListener, com.instabug.library.core.plugin.PromptOptionAction, ChangeObserver {

    /**
     * Lazily created shared instance from getInstance; it is built with the two-int constructor,
     * so it has type 0 and both slots null.
     */
    public static MultiTaskHandler instance;
    /**
     * Mode code set by the constructors; onSuccess, onError, handleUploadResponse and
     * handleUploadError switch on it, and any value without its own case falls into the default
     * branch of each switch.
     */
    public int type;
    /**
     * Primary object for the current mode; its runtime class depends entirely on type and is
     * recovered by casting at each use.
     */
    public Object target;
    /**
     * Secondary object for the current mode, such as a lock, listener holder, database service or
     * compression format.
     */
    public Object delegate;

    public MultiTaskHandler(final int type) {
        this.type = type;
        // Type 8 keeps both slots empty; the other types prepare their own holders
        if (type == 8) {
            return;
        }
        // Type 13 pairs a concurrent map (initial capacity 16, load factor 0.75, concurrency level
        // 10) with a reference queue.
        if (type == 13) {
            target = new ConcurrentHashMap<>(16, 0.75F, 10);
            delegate = new ReferenceQueue<>();
            return;
        }
        if (type == 19) {
            target = ObjectFactory.newTarget();
            delegate = ObjectFactory.newDelegate();
            return;
        }
        // Any other type gets the layout that getThreadLocalValue and setThreadLocalValue read: an
        // AtomicReference starting at ContinuationRunner.EMPTY, plus a fresh Object that
        // setThreadLocalValue synchronizes on.
        target = new AtomicReference<>(ContinuationRunner.EMPTY);
        delegate = new Object();
    }

    /**
     * Synchronized, so threads racing on the first call still create only one instance.
     */
    public static synchronized MultiTaskHandler getInstance() {
        if (instance == null) {
            instance = new MultiTaskHandler(0, 0);
        }
        return instance;
    }

    /**
     * Shifts the point one unit away from (x, y) on each axis; an equal coordinate moves in the
     * positive direction. Example: point (3, 5) with x = 4, y = 4 gives (2, 6).
     */
    public static ResultPoint moveAwayFrom(ResultPoint point, float x, float y) {
        float pointX = point.getX();
        float newX = pointX < x ? pointX - 1.0F : pointX + 1.0F;
        float pointY = point.getY();
        float newY = pointY < y ? pointY - 1.0F : pointY + 1.0F;
        return new ResultPoint(newX, newY);
    }

    /**
     * Writes each string as a quoted JSON literal into one reused buffer, escaping characters
     * below 0x80 through the escape table and the two line-separator code points U+2028 and
     * U+2029; the result is a type 5 handler holding a copy of the input array and the collected
     * segments.
     */
    public static MultiTaskHandler quoteJsonStrings(String... strings) {
        try {
            String[] escapes = JsonEscapes.ESCAPE_TABLE;
            EncodedSegment[] segments = new EncodedSegment[strings.length];
            OutputBuffer buffer = new OutputBuffer();
            for (int i = 0; i < strings.length; i++) {
                String value = strings[i];
                // Byte 34 is the ASCII double quote that opens the literal.
                buffer.writeByte(34);
                int length = value.length();
                int last = 0;
                // last marks where the pending run of unchanged characters starts, so runs are
                // copied in one call between replacements. Example: for "a", U+2028, "b", index 1
                // writes "a", then the escape, and sets last to 2; after the loop "b" is copied.
                for (int index = 0; index < length; index++) {
                    char charAt = value.charAt(index);
                    String replacement;
                    // ASCII characters whose table entry is null, and every non-ASCII character
                    // other than U+2028 and U+2029, are left in the pending run unchanged.
                    if (charAt < '\u0080') {
                        replacement = escapes[charAt];
                        if (replacement == null) {
                            continue;
                        }
                    } else if (charAt == '\u2028') {
                        replacement = "\\u2028";
                    } else {
                        if (charAt != '\u2029') {
                            continue;
                        }
                        replacement = "\\u2029";
                    }
                    if (last < index) {
                        buffer.writeUtf8Range(last, index, value);
                    }
                    buffer.writeUtf8(replacement);
                    last = index + 1;
                }
                if (last < length) {
                    buffer.writeUtf8Range(last, length, value);
                }
                buffer.writeByte(34);
                // Drop the leading quote so each segment only holds the suffix after it
                buffer.readByte();
                segments[i] = buffer.snapshot(buffer.size);
            }
            return new MultiTaskHandler((String[]) strings.clone(), 5, ByteStrings.of(segments));
        } catch (IOException e) {
            // Any IOException from the buffer is turned into an AssertionError, so callers handle
            // no checked exception.
            throw new AssertionError(e);
        }
    }

    /**
     * Returns the point one (divisions + 1)-th of the way from from to to. Example: from (0, 0),
     * to (10, 20), divisions 4 gives steps 5 and the point (2, 4); divisions -1 makes steps 0, so
     * the float division yields infinity or NaN rather than throwing.
     */
    public static ResultPoint interpolatePoint(ResultPoint from, ResultPoint to, int divisions) {
        float toX = to.getX();
        float fromX = from.getX();
        float steps = divisions + 1;
        float toY = to.getY();
        float fromY = from.getY();
        return new ResultPoint(fromX + (toX - fromX) / steps, fromY + (toY - fromY) / steps);
    }

    /**
     * Ignores the task's result and always sends the stored Intent through the IntentSender in
     * target.
     */
    @Override
    public final void onComplete(Task result) {
        ((IntentSender) target).send((Intent) delegate);
    }

    /**
     * Type 21 handles the token returned by a crash upload directly; every other type treats the
     * value as a RequestResponse for handleUploadResponse. Checked exceptions such as a
     * JSONException from parsing the crash message leave unchanged through sneakyThrow.
     */
    @Override
    public final void onSuccess(Object o) {
        try {
            switch (type) {
                case 18:
                    handleUploadResponse((RequestResponse) o);
                    return;
                case 21: {
                    final String token = (String) o;
                    // A null token only logs a warning; the crash report and its stored state are
                    // left untouched.
                    if (token == null) {
                        Logger2.warn("IBG-CR", "Crash uploading response was null, aborting...");
                    } else {
                        // Order on success: the report is marked LOGS_READY_TO_BE_UPLOADED in
                        // memory, a CrashEvent is posted, the token and state are written to the
                        // database row, then the state store is saved and cleared.
                        CrashSettings.getInstance().setLastTime(0L);
                        Logger2.debug("IBG-CR", "crash uploaded successfully");
                        final CrashReport task = (CrashReport) target;
                        task.temporaryServerToken = token;
                        final ReportUploadState crashState = task.crashState = ReportUploadState.LOGS_READY_TO_BE_UPLOADED;
                        final LifecycleState lifecycleState = (LifecycleState) ExecutorProvider.stateLazy.getValue();
                        ((CrashStateMapper) ExecutorProvider.crashLazy.getValue()).getClass();
                        final String crashId = String.valueOf(task.temporaryServerToken);
                        final String errorPayload = task.crashMessage;
                        // crashMessage is parsed as JSON and its "error" object supplies message
                        // and name. Example: {"error":{"name":"E","message":"m"}} gives name "E"
                        // and message "m"; with no crash message or no error object both stay null
                        // and errorName becomes "".
                        final JSONObject optJSONObject = (errorPayload == null) ? null : new JSONObject(errorPayload).optJSONObject("error");
                        final String message = (optJSONObject == null) ? null : optJSONObject.optString("message");
                        final String name = (optJSONObject == null) ? null : optJSONObject.optString("name");
                        final String errorName = (name == null) ? "" : name;
                        final CrashType crashType = task.getType();
                        // Non-fatal and fatal crashes get display labels; any other crash type
                        // uses its enum constant name.
                        final String typeName = switch (crashType) {
                            case NonFatalCrash -> "Non-Fatal";
                            case FatalCrash -> "Crash";
                            default -> crashType.name();
                        };
                        final SessionRecord sessionRecord = task.state;
                        final LinkedHashMap sessionMap = (sessionRecord == null) ? null : CrashStateMapper.toMap(sessionRecord);
                        final CrashMetadata metadata = new CrashMetadata(crashId, errorName, typeName, message, sessionMap);
                        ((CrashHandlerHolder) lifecycleState).getClass();
                        ThreadPools.post(new CrashEvent(22, metadata));
                        final ContentValues values = new ContentValues();
                        values.put("temporary_server_token", token);
                        values.put("crash_state", crashState.name());
                        // The row update is skipped when the report has no id, but the state store
                        // is still saved and cleared.
                        final String crashKey = ((CrashReport) target).id;
                        if (crashKey != null) {
                            CrashRepository.updateCrash(crashKey, values);
                        }
                        final CrashReport savedTask = (CrashReport) target;
                        CrashStateStore.saveState((Context) this.delegate, savedTask);
                        CrashStateStore.clearState();
                    }
                    return;
                }
                case 24:
                    handleUploadResponse((RequestResponse) o);
                    return;
                default:
                    handleUploadResponse((RequestResponse) o);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Every type takes the same path: the value is cast to Throwable and handed to
     * handleUploadError, which then branches on type.
     */
    @Override
    public final void onError(Object o) {
        switch (type) {
            case 18:
                handleUploadError((Throwable) o);
                return;
            case 21:
                handleUploadError((Throwable) o);
                return;
            case 24:
                handleUploadError((Throwable) o);
                return;
            default:
                handleUploadError((Throwable) o);
        }
    }

    /**
     * Reads one table section: after the header, each 4-byte entry holds a 16-bit number, 3
     * reserved bits and a 13-bit id, and every nonzero number registers a stream for its id in the
     * StreamTable held in delegate.
     */
    @Override
    public final void onPacket(ParsableByteArray data) {
        // Only table id 0 with the section syntax indicator set is handled
        if (data.readUnsignedByte() != 0) {
            return;
        }
        if ((data.readUnsignedByte() & 0x80) == 0) {
            return;
        }
        // Skips six more header bytes; what remains is read as 4-byte entries, and a remainder
        // under four bytes is ignored by the integer division. Example: 14 bytes left gives 3
        // entries.
        data.skipBytes(6);
        final int entries = data.bytesLeft() / 4;
        for (int entry = 0; entry < entries; ++entry) {
            // Each entry is copied into the reusable 4-byte bit array in target, and the read
            // position is reset to bit 0 before decoding it.
            final ParsableBitArray reader = (ParsableBitArray) this.target;
            data.readBytes(reader.data, 0, 4);
            reader.setPosition(0);
            final int bits = ((ParsableBitArray) this.target).readBits(16);
            ((ParsableBitArray) this.target).skipBits(3);
            // Entries numbered 0 skip their 13-bit id; for the others a StreamEntry is added only
            // when the id is new, so a repeated id neither replaces its entry nor raises count
            // twice.
            if (bits == 0) {
                ((ParsableBitArray) this.target).skipBits(13);
            } else {
                final int streamId = ((ParsableBitArray) this.target).readBits(13);
                if (((StreamTable) this.delegate).streams.get(streamId) == null) {
                    final StreamTable table = (StreamTable) this.delegate;
                    table.streams.put(streamId, new StreamEntry(new StreamCallback(table, streamId)));
                    ((StreamTable) this.delegate).count++;
                }
            }
        }
        final StreamTable table = (StreamTable) this.delegate;
        // Unless the table's mode is 2, any stream registered under id 0 is removed once all
        // entries are read.
        if (table.mode != 2) {
            table.streams.remove(0);
        }
    }

    /**
     * Quality is a delegated float property scaled by 100 and truncated, so 0.8 gives 80. A
     * recycled bitmap yields false without calling compress; a thrown exception is captured as a
     * failed outcome and passed to handleUploadError, while a plain false calls handleUploadError
     * with null.
     */
    public final void compressBitmap(Bitmap bitmap, BufferedOutputStream stream) {
        final CompressionSettings settings = (CompressionSettings) this.target;
        final int quality = (int) (((Number) settings.qualityDelegate.read(settings, CompressionSettings.delegatedProperties[8])).floatValue() * 100);
        final Bitmap.CompressFormat format = (Bitmap.CompressFormat) this.delegate;
        Object outcome;
        try {
            outcome = !bitmap.isRecycled() && bitmap.compress(format, quality, stream);
        } catch (Throwable e) {
            outcome = OutcomeFactory.failureOf(e);
        }
        final Throwable error = Outcomes.exceptionOf(outcome);
        if (error != null) {
            handleUploadError(error);
        }
        // A failed outcome maps to null here, so a thrown exception produces only the single
        // handleUploadError call above.
        final Boolean compressed = (Boolean) (outcome instanceof FailedOutcome ? null : outcome);
        // A compression that reports false counts as a failure without a cause
        if (compressed != null && !compressed) {
            handleUploadError(null);
        }
    }

    @Override
    public final void onEncode(ByteSink sink, SegmentConfig config, EncoderConfig encoderConfig) {
    }

    /**
     * Handles the network result of one upload batch; delegate is the UploadService. The batch's
     * pending row ids are taken and cleared up front, success deletes those rows and schedules
     * further work, failure records error times and hands the ids to deleteFailed, and the finally
     * block always ends the batch.
     */
    @Override
    public final void onResponse(final String tag, final int statusCode, final Throwable error, byte[] response, final Map headers) {
        final UploadService service = (UploadService) this.delegate;
        service.checkState();
        service.ensureReady();
        try {
            // A null body becomes an empty array, so the logged response size is 0 instead of
            // failing.
            if (response == null) {
                response = new byte[0];
            }
            final ArrayList pendingIds = service.pendingIds;
            service.pendingIds = null;
            final UploadManager manager = service.manager;
            // Success needs both an accepted code and no error: 204 with a null error succeeds,
            // while 200 with an error takes the failure branch.
            if ((statusCode == 200 || statusCode == 204) && error == null) {
                try {
                    final UploadState state = manager.currentState;
                    UploadManager.verifyState(state);
                    final Timestamp lastAttempt = state.lastAttempt;
                    manager.clock.getClass();
                    lastAttempt.set(System.currentTimeMillis());
                    final UploadState currentState = manager.currentState;
                    UploadManager.verifyState(currentState);
                    currentState.lastError.set(0L);
                    service.reschedule();
                    final ClaimCallback logger = manager.logger;
                    UploadManager.verifyLogger(logger);
                    logger.verboseLog.logValues(statusCode, response.length, "Successful upload. Got network response. code, size");
                    // All deletes share one transaction; a rethrown SQLiteException skips
                    // setTransactionSuccessful, so endTransaction rolls every delete back and the
                    // outer catch handles it.
                    service.getDatabase().beginTransaction();
                    try {
                        for (Long rowId : (ArrayList<Long>) pendingIds) {
                            try {
                                final DatabaseHelper helper = service.getDatabase();
                                final long id = rowId;
                                helper.verifyWorkerThread();
                                helper.verifyInitialized();
                                final SQLiteDatabase database = helper.openDatabase();
                                final String[] args = {String.valueOf(id)};
                                try {
                                    // Each id must delete exactly one row; deleting none is
                                    // treated as an error.
                                    if (database.delete("queue", "rowid=?", args) != 1) {
                                        throw new SQLiteException("Deleted fewer rows from queue than expected");
                                    }
                                } catch (SQLiteException e) {
                                    helper.logger().errorLog.logValue("Failed to delete a bundle in a queue table", e);
                                    throw e;
                                }
                            } catch (SQLiteException e) {
                                // Rows already removed elsewhere may be missing
                                final ArrayList deletedIds = service.deletedIds;
                                if (deletedIds == null || !deletedIds.contains(rowId)) {
                                    throw e;
                                }
                            }
                        }
                        service.getDatabase().setTransactionSuccessful();
                    } finally {
                        service.getDatabase().endTransaction();
                    }
                    // deletedIds is cleared only after the transaction commits, so a rolled-back
                    // batch keeps it for the next attempt.
                    service.deletedIds = null;
                    final BundleStore bundleStore = service.bundleStore;
                    UploadService.checkInitialized(bundleStore);
                    // More stored bundles with uploading enabled schedule the next batch;
                    // otherwise retryAt is reset to -1 and only the regular reschedule runs.
                    if (bundleStore.hasMore() && service.isUploadEnabled()) {
                        service.scheduleNext();
                    } else {
                        service.retryAt = -1L;
                        service.reschedule();
                    }
                    service.lastTime = 0L;
                } catch (SQLiteException e) {
                    final ClaimCallback logger = manager.logger;
                    UploadManager.verifyLogger(logger);
                    logger.errorLog.logValue("Database error while trying to delete uploaded bundles", e);
                    manager.clock.getClass();
                    service.lastTime = SystemClock.elapsedRealtime();
                    final ClaimCallback timeLogger = manager.logger;
                    UploadManager.verifyLogger(timeLogger);
                    timeLogger.verboseLog.logValue("Disable upload, time", service.lastTime);
                }
            } else {
                final ClaimCallback logger = manager.logger;
                final UploadState state = manager.currentState;
                UploadManager.verifyLogger(logger);
                logger.verboseLog.logValues(statusCode, error, "Network upload failed. Will retry later. code, error");
                UploadManager.verifyState(state);
                final Timestamp lastError = state.lastError;
                manager.clock.getClass();
                lastError.set(System.currentTimeMillis());
                // Codes 503 and 429 also set retryTime, to the same current time stored in
                // lastError.
                if (statusCode == 503 || statusCode == 429) {
                    final Timestamp retryTime = state.retryTime;
                    manager.clock.getClass();
                    retryTime.set(System.currentTimeMillis());
                }
                service.getDatabase().deleteFailed(pendingIds);
                service.reschedule();
            }
        } finally {
            // Runs even when an exception escapes above, so uploading is never left true after a
            // response.
            service.uploading = false;
            service.finishBatch();
        }
    }

    /**
     * Type 18 logs the response and reports TRUE to the listener in target. Type 24 forwards the
     * device codename to the delegate's secondary listener only when both exist. Every other type
     * treats target as a termination snapshot: its attempt is set to 4, the executor is flushed,
     * the snapshot is persisted and passed to the decryptor in delegate, and a "synced" diagnostic
     * event is logged.
     */
    public final void handleUploadResponse(final RequestResponse response) {
        switch (type) {
            case 18: {
                Logger2.warn("IBG-CR", ResponseLogs.logResponseCode(response, new StringBuilder("Uploading ANR logs succeeded, Response code: "), "IBG-CR", "Uploading ANR logs succeeded,, Response body: ").append(response.getResponseBody()).toString());
                ((ResultListener) target).onSuccess(Boolean.TRUE);
                break;
            }
            case 24: {
                final DeviceInfo device = ((DeviceHolder) target).device;
                if (device != null) {
                    final ResultListener listener = (ResultListener) ((MultiPurposeTask) this.delegate).secondary;
                    if (listener != null) {
                        listener.onSuccess(device.codename);
                    }
                }
                break;
            }
            default: {
                ((TerminationSnapshot) target).attempt = 4;
                ExecutorOwner.executor.flush();
                TerminationPersister.persist((TerminationSnapshot) target);
                ((AttachmentDecryptor) this.delegate).decrypt((TerminationSnapshot) target);
                final Diagnostics diagnostics = DiagnosticsFactory.getInstance();
                final DiagnosticEvent event = new DiagnosticEvent(new EventCode(4), "synced");
                diagnostics.getClass();
                Diagnostics.logEvent(event);
                break;
            }
        }
    }

    /**
     * Type 18 logs the error but passes the UploadError stored in delegate, not the thrown error,
     * to the listener. Type 21 deletes the crash only on a rate limit, recording its retry-after
     * value first; other errors are only logged and the crash is kept. Type 24 forwards to the
     * secondary listener if set, type 25 reports the error, and any other type logs only a
     * non-null error.
     */
    public final void handleUploadError(final Throwable error) {
        switch (type) {
            case 18: {
                k2_2.I(error, new StringBuilder("Uploading ANR logs got error: "), "IBG-CR");
                ((ResultListener) target).onError((UploadError) this.delegate);
                break;
            }
            case 21: {
                if (error instanceof RateLimitException) {
                    final RateLimitException rateLimit = (RateLimitException) error;
                    final CrashReport task = (CrashReport) target;
                    final Context context = (Context) this.delegate;
                    CrashSettings.getInstance().setRetryAfter(rateLimit.retryAfter);
                    Logger2.debug("IBG-CR", String.format("You've reached the maximum number of requests in %s. You can read more about our rate limiting policy at this link: https://docs.instabug.com/docs/rate-limits", "Crashes"));
                    CrashRepository.deleteCrash(context, task);
                    break;
                }
                Logger2.debug("IBG-CR", "Something went wrong while uploading crash");
                break;
            }
            case 24: {
                final ResultListener listener = (ResultListener) ((MultiPurposeTask) this.delegate).secondary;
                if (listener != null) {
                    listener.onError(error);
                }
                break;
            }
            case 25: {
                Reporter.report("Screenshot is not saved correctly", "IBG-Core", new q_2("Screenshot is not saved correctly", error));
                break;
            }
            default: {
                if (error != null) {
                    Logger2.error("IBG-CR", "Failed to upload termination logs", error);
                }
                break;
            }
        }
    }

    // True when the debug system property names this app's package
    public final boolean isApmDebugApp() {
        // A null context leaves the package name empty, which makes the final check false.
        final Context context = (Context) target;
        final String fallback = "";
        String packageName;
        if (context != null) {
            packageName = context.getApplicationContext().getPackageName();
        } else {
            packageName = "";
        }
        String debugApp = null;
        try {
            // The system property is read through reflection; invoke gets a null receiver because
            // get is static. Each reflective failure is reported to the ErrorLogger in delegate,
            // with "" when the exception has no message, and leaves debugApp null so the method
            // returns false.
            final Class<?> forName = Class.forName("android.os.SystemProperties");

            try {
                final Method declaredMethod = forName.getDeclaredMethod("get", String.class);

                try {
                    debugApp = (String) declaredMethod.invoke(null, "debug.instabug.apm.app");
                } catch (IllegalAccessException e) {
                    final ErrorLogger logger = (ErrorLogger) this.delegate;

                    String message;
                    if (e.getMessage() != null) {
                        message = e.getMessage();
                    } else {
                        message = "";
                    }

                    logger.reportError(message, e);
                } catch (InvocationTargetException e) {
                    final ErrorLogger logger = (ErrorLogger) this.delegate;

                    String message;
                    if (e.getMessage() != null) {
                        message = e.getMessage();
                    } else {
                        message = "";
                    }

                    logger.reportError(message, e);
                }
            } catch (NoSuchMethodException e) {
                final ErrorLogger logger = (ErrorLogger) this.delegate;

                String message;
                if (e.getMessage() != null) {
                    message = e.getMessage();
                } else {
                    message = "";
                }

                logger.reportError(message, e);
            }
        } catch (ClassNotFoundException e) {
            final ErrorLogger logger = (ErrorLogger) this.delegate;
            String message;
            if (e.getMessage() != null) {
                message = e.getMessage();
            } else {
                message = fallback;
            }

            logger.reportError(message, e);
        }

        // The isEmpty check keeps a missing context from matching.
        return !packageName.isEmpty() && packageName.equals(debugApp);
    }

    /**
     * Forwards the picked URI and extra strings to the plugins in delegate, using the Context in
     * target.
     */
    @Override
    public final void onPicked(final Uri uri, final String... array) {
        ((ReportTypePlugins) this.delegate).handleInvocation((Context) this.target, uri, array);
    }

    /**
     * Wraps the registry in a CaptureCallbackAdapter so its callbacks run on executor, submits the
     * burst on the camera handler's thread, and returns the sequence id from captureBurst;
     * CameraAccessException propagates to the caller.
     */
    public int captureBurst2(final ArrayList list, final Executor executor, final CaptureRegistry registry) throws CameraAccessException {
        final CaptureCallbackAdapter adapter = new CaptureCallbackAdapter(executor, registry);
        final CameraHandler cameraHandler = (CameraHandler) delegate;
        return ((CameraCaptureSession) target).captureBurst(list, adapter, cameraHandler.handler);
    }

    /**
     * Reads without locking: the map currently published in the AtomicReference is searched by
     * thread id, and null is returned when the calling thread has no entry.
     */
    public final Object getThreadLocalValue() {
        final ThreadLocalMap map = (ThreadLocalMap) ((AtomicReference) this.target).get();
        final int index = map.indexOf(Thread.currentThread().getId());
        return index >= 0 ? map.values[index] : null;
    }

    /**
     * Synchronized on this handler; returns the registry's matches for the class.
     */
    public final synchronized ArrayList getByClass(final Class type) {
        return ((ClassRegistry) this.target).getAll(type);
    }

    /**
     * Checks the point lies inside the grid held in target. Example: for width 10, x = 9.5 is
     * inside and x = 10 is not.
     */
    public final boolean isPointInBounds(final ResultPoint point) {
        return point.getX() >= 0.0f && point.getX() < ((BitMatrix) this.target).getWidth() && point.getY() > 0.0f && point.getY() < ((BitMatrix) this.target).getHeight();
    }

    /**
     * Status 0 posts a SuccessRunnable carrying the event's value; any other status posts an
     * IndexedTask carrying the status, so both run on the Handler's thread.
     */
    public final void postResult(final ResultEvent event) {
        final int status = event.status;
        if (status == 0) {
            final CMatrix matrix = (CMatrix) this.target;
            ((Handler) this.delegate).post(new SuccessRunnable(this, matrix, event.value, 0));
        } else {
            final CMatrix matrix = (CMatrix) this.target;
            ((Handler) this.delegate).post(new IndexedTask(this, matrix, status, 5));
        }
    }

    /**
     * Writers serialize on the lock object in delegate: a thread already present has its value
     * replaced in place, while a new thread gets a map returned by with(), published through set
     * so later readers see it.
     */
    public final void setThreadLocalValue(final Object o) {
        final long id = Thread.currentThread().getId();
        synchronized (this.delegate) {
            final ThreadLocalMap threadLocalMap = (ThreadLocalMap) ((AtomicReference) this.target).get();
            final int index = threadLocalMap.indexOf(id);
            if (index >= 0) {
                threadLocalMap.values[index] = o;
                return;
            }
            ((AtomicReference) this.target).set(threadLocalMap.with(id, o));
        }
    }

    /**
     * Same pattern as captureBurst2 for a repeating request: callbacks are routed through executor
     * and the session id from setRepeatingRequest is returned.
     */
    public int setRepeatingRequest2(final CaptureRequest captureRequest, final Executor executor, final CameraCaptureSession.CaptureCallback captureCallback) throws CameraAccessException {
        final CaptureCallbackAdapter adapter = new CaptureCallbackAdapter(executor, captureCallback);
        final CameraHandler cameraHandler = (CameraHandler) delegate;
        return ((CameraCaptureSession) target).setRepeatingRequest(captureRequest, adapter, cameraHandler.handler);
    }

    /**
     * Adds the file attachment held in target under the name in delegate. A null URI or null name
     * only logs and stops; otherwise the entry is stored in the settings cache when that cache
     * exists and the size check passes, and the debug line is logged either way.
     */
    @Override
    public final void run() {
        if ((Uri) target == null) {
            Logger2.info("IBG-Core", "fileUri object passed to Instabug.addFileAttachment() is null");
            return;
        }
        if ((String) this.delegate == null) {
            Logger2.info("IBG-Core", "fileNameWithExtension passed to Instabug.addFileAttachment() is null");
            return;
        }
        final SessionProvider sessionProvider = SessionProvider.getInstance();
        final Uri fileUri = (Uri) this.target;
        final String fileName = (String) this.delegate;
        sessionProvider.getClass();
        final LinkedHashMap cache = SdkSettings.getInstance().cache;
        if (cache != null && ResponseUtils.isWithinLimit(fileUri, 5.0)) {
            // Keep at most three attachments, evicting the oldest one
            if (cache.size() == 3 && !cache.containsKey(fileUri)) {
                cache.remove((Uri) cache.keySet().iterator().next());
            }
            cache.put(fileUri, fileName);
        }
        Logger2.debug("IBG-Core", "addFileAttachment file uri: " + (Uri) this.target);
    }

    // Counts colour changes along the line between two points (Bresenham walk)
    public final int countTransitions(final ResultPoint from, final ResultPoint to) {
        int fromX = (int) from.getX();
        int fromY = (int) from.getY();
        int toX = (int) to.getX();
        int toY = (int) to.getY();
        // For steep lines the axes are swapped so the loop always steps along the longer axis;
        // grid reads swap the coordinates back.
        final boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);
        if (steep) {
            final int swapFrom = fromX;
            fromX = fromY;
            fromY = swapFrom;
            final int swapTo = toX;
            toX = toY;
            toY = swapTo;
        }
        final int dx = Math.abs(toX - fromX);
        final int dy = Math.abs(toY - fromY);
        // Integer Bresenham error term: each step adds dy, and once it turns positive y advances
        // and dx is subtracted. Example: (0, 0) to (4, 2) visits (0, 0), (1, 0), (2, 1), (3, 1);
        // the end point itself is not read.
        int error = -dx / 2;
        final int yStep = fromY < toY ? 1 : -1;
        final int xStep = fromX < toX ? 1 : -1;
        int transitions = 0;
        // The start pixel sets the initial colour, so the first iteration never counts a
        // transition.
        boolean inBlack = ((BitMatrix) this.target).get(steep ? fromY : fromX, steep ? fromX : fromY);
        for (int x = fromX, y = fromY; x != toX; x += xStep) {
            final boolean isBlack = ((BitMatrix) this.target).get(steep ? y : x, steep ? x : y);
            if (isBlack != inBlack) {
                ++transitions;
                inBlack = isBlack;
            }
            error += dy;
            if (error > 0) {
                // Stops early if y has already reached its end value.
                if (y == toY) {
                    break;
                }
                y += yStep;
                error -= dx;
            }
        }
        return transitions;
    }

    /**
     * Clears the tracker's failed resolution and sends message 3 to its manager's handler before
     * closing the dialog; dismiss is called only while the dialog is showing.
     */
    public final void dismissDialog() {
        final ResolutionTracker tracker = (ResolutionTracker) ((DialogHolder) this.delegate).callback;
        tracker.failedResolution.set(null);
        final Handler handler = tracker.manager.handler;
        handler.sendMessage(handler.obtainMessage(3));
        if (((Dialog) this.target).isShowing()) {
            ((Dialog) this.target).dismiss();
        }
    }

    /**
     * Leaves both slots null; getInstance uses this with type 0.
     */
    public MultiTaskHandler(final int type, final int unused) {
        this.type = type;
    }

    public MultiTaskHandler(final CameraCaptureSession captureSession, final CameraHandler cameraHandler) {
        this.type = 1;
        // getClass() throws NullPointerException right away for a null session instead of at the
        // first capture call.
        captureSession.getClass();
        this.target = captureSession;
        this.delegate = cameraHandler;
    }

    /**
     * delegate stays null unless assigned afterwards, so run() stops at the file-name check.
     */
    public MultiTaskHandler(final Uri fileUri) {
        this.type = 9;
        this.target = fileUri;
    }

    /**
     * The 4-byte scratch array matches the size of one table entry read by onPacket.
     */
    public MultiTaskHandler(final StreamTable table) {
        this.type = 10;
        this.delegate = table;
        this.target = new ParsableBitArray(new byte[4]);
    }

    /**
     * Defaults the compression format to JPEG.
     */
    public MultiTaskHandler(final CaptureConfigurations configurations) {
        this(configurations, Bitmap.CompressFormat.JPEG);
    }

    /**
     * Type 25 is also the case handleUploadError uses to report a failed screenshot save.
     */
    public MultiTaskHandler(final CaptureConfigurations configurations, final Bitmap.CompressFormat format) {
        this.type = 25;
        this.target = configurations;
        this.delegate = format;
    }

    /**
     * Type 18: target receives results in handleUploadResponse, and the stored UploadError is what
     * handleUploadError reports.
     */
    public MultiTaskHandler(final AnrUploadCallback callback, final UploadError uploadError) {
        this.type = 18;
        this.target = callback;
        this.delegate = uploadError;
    }

    public MultiTaskHandler(final BitMatrix grid) throws NotFoundException {
        this.type = 17;
        this.target = grid;
        // Building the EdgeDetector can throw NotFoundException, which passes out of this
        // constructor.
        this.delegate = new WhiteRectangleDetector(grid);
    }

    /**
     * Type 7: getByClass reads the registry in target; delegate starts as an empty CacheMap.
     */
    public MultiTaskHandler(final ClassRegistry registry) {
        this.type = 7;
        this.delegate = new CacheMap(0);
        this.target = registry;
    }

    /**
     * The two general constructors differ only in parameter order; both store the slots as given.
     */
    public MultiTaskHandler(final Object target, final int type, final Object delegate) {
        this.type = type;
        this.target = target;
        this.delegate = delegate;
    }

    public MultiTaskHandler(final Object delegate, final Object target, final int type) {
        this.type = type;
        this.delegate = delegate;
        this.target = target;
    }

    /**
     * Type 11 with the value in target and the map in delegate.
     */
    public MultiTaskHandler(final String value, final Map map) {
        this(value, 11, map);
    }

    /**
     * Type 12, the layout dismissDialog reads.
     */
    public MultiTaskHandler(final DialogHolder holder, final AlertDialog dialog) {
        this.type = 12;
        this.delegate = holder;
        this.target = dialog;
    }

    /**
     * Wraps the pool in a ClassRegistry, giving a type 7 handler.
     */
    public MultiTaskHandler(final ComponentPool pool) {
        this(new ClassRegistry(pool));
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged; the
        // RuntimeException return type lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
