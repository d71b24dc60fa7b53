/*
 * A Runnable that does one of four jobs, chosen by kind, and reads its five generic slots
 * differently for each job. Kind 0 reads root view nodes from suppliers, attaches them to a
 * hierarchy and hands flattened nodes to a callback. Kind 1 passes four strings and the storage
 * directory to a ScreenshotRecorder. Kind 2 decodes a bitmap from disk and posts a kind 3 task
 * that builds, scales and queues a screenshot record. Kinds 2 and 3 share the recorder's
 * pendingTimestamp, which the save step reads and then always resets to zero.
 */
package app.replay;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.callbacks.ContentClickListener;
import app.core.FeatureFlags;
import app.core3.ErrorLogger;
import app.logs.Analytics;
import app.reactive.NullChecks;
import app.repro.ActivityTrace;
import app.repro.DirectoryProvider;
import app.repro.ScreenshotRecorder;
import app.events.EventStore;
import app.tasks.RecordBuilder;
import app.measurement.DispatchTask;
import app.exec.OrderedExecutor;
import app.exec.TaskExecutor;
import app.exec.ThreadPools;
import app.ui.BaseActivity;
import checks.Preconditions;

import collections.CollectionUtils;
import collections.CollectionUtilsKt;

import com.instabug.library.util.TimeUtils;

import serialization.ObjectSupplier;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import logging.Logger2;
import logging.Logger;

import ranges.IndexRange;

import replay.di.SessionDirectory;
import model.ScreenshotLog;
import buffers.RingBuffer;
import norlavo.ScreenshotLogWriter;

import lang.NoValue;
import app.common.ResultUtils;

import sequences.FilterClickListener;

import session.capture.ViewHierarchyNode;

import strings.DelimitedRanges;
import app.regex.StringUtils;

public final class NorlaVoScreenshotTask implements Runnable {
    /**
     * Selects the branch in run: 0, 1 and 2 have their own cases, and any other value takes the
     * save branch.
     */
    public final int kind;
    /**
     * The receiver of the job: a BaseActivity for kind 0 and a ScreenshotRecorder for all other
     * kinds.
     */
    public final Object owner;
    /**
     * The remaining slots hold a list or strings for the first argument and nodes, bitmaps, traces
     * or callbacks for the rest, depending on kind.
     */
    public final Serializable text;
    public final Object value1;
    public final Object value2;
    public final Object value3;

    /**
     * The kind comes last in the argument list, though it is the first field set.
     */
    public NorlaVoScreenshotTask(Object owner, Serializable text, Object value1, Object value2, Object value3, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.text = text;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object third = this.value3;
        Object second = this.value2;
        Object first = this.value1;
        Serializable text = this.text;
        Object owner = this.owner;
        switch (i) {
            case 0:
                BaseActivity baseActivity = (BaseActivity) owner;
                ArrayList rootViewsExecutables = (ArrayList) text;
                ViewHierarchyNode rootViewHierarchy = (ViewHierarchyNode) first;
                Activity activity = (Activity) second;
                ContentClickListener callback = (ContentClickListener) third;
                NullChecks.checkParameterNotNull("this$0", baseActivity);
                NullChecks.checkParameterNotNull("$rootViewsReturnableExecutables", rootViewsExecutables);
                NullChecks.checkParameterNotNull("$rootViewHierarchy", rootViewHierarchy);
                NullChecks.checkParameterNotNull("$activity", activity);
                NullChecks.checkParameterNotNull("$callback", callback);
                // A stopped activity skips the whole collection, so the callback is never invoked
                // for it.
                if (!baseActivity.stopped) {
                    ArrayList childNodes = new ArrayList();
                    Iterator iterator = rootViewsExecutables.iterator();
                    while (iterator.hasNext()) {
                        // Each element is a supplier whose read produces one root view node.
                        ObjectSupplier objectSupplier = (ObjectSupplier) iterator.next();
                        ViewHierarchyNode rootView = null;
                        try {
                            rootView = (ViewHierarchyNode) objectSupplier.read();
                        } catch (Exception ignored) {
                            // a failing supplier leaves a null node in the hierarchy
                        }
                        // The node joins the hierarchy even for excluded activities; exclusion
                        // only keeps its flattened nodes out of what the callback gets.
                        rootViewHierarchy.children.add(rootView);
                        // For an excluded activity the callback still runs, but it receives an
                        // empty list.
                        if (!EventStore.isActivityExcluded(activity)) {
                            childNodes.addAll(Preconditions.flatten(rootView));
                        }
                    }
                    // The flattened nodes keep the order of the suppliers in the input list.
                    callback.onResult(childNodes);
                }
                return;
            case 1:
                ScreenshotRecorder recorder = (ScreenshotRecorder) owner;
                String firstText = (String) text;
                String secondText = (String) first;
                String thirdText = (String) second;
                String fourthText = (String) third;
                // The recorder's storage directory is looked up at run time and passed with the
                // four strings in their slot order.
                recorder.record(recorder.storage.getDirectory(), firstText, secondText, thirdText, fourthText);
                return;
            case 2:
                ScreenshotRecorder loadingRecorder = (ScreenshotRecorder) owner;
                String fileName = (String) text;
                String viewOrientation = (String) first;
                ActivityTrace activityTrace = (ActivityTrace) second;
                String label = (String) third;
                // The file is looked up under the provider's root path, so root "/r" and fileName
                // "a.png" give "/r/a.png".
                StringBuilder pathBuilder = new StringBuilder();
                pathBuilder.append(((DirectoryProvider) FeatureFlags.provider()).getRootPath());
                pathBuilder.append("/");
                pathBuilder.append(fileName);
                // BitmapFactory returns null when the file cannot be decoded; the save step then
                // builds no record and only resets the pending timestamp.
                Bitmap decodeFile = BitmapFactory.decodeFile(pathBuilder.toString());
                // The arguments move one slot forward for the save step: orientation becomes text,
                // the bitmap becomes value1, the trace value2 and the label value3.
                ThreadPools.post(new NorlaVoScreenshotTask(loadingRecorder, viewOrientation, decodeFile, activityTrace, label, 3));
                return;
            default:
                ScreenshotRecorder savingRecorder = (ScreenshotRecorder) owner;
                String orientation = (String) text;
                Bitmap bitmap = (Bitmap) first;
                ActivityTrace trace = (ActivityTrace) second;
                String screenshotLabel = (String) third;
                // A nonzero pending timestamp wins; otherwise the trace's last event time is used,
                // and with no events the current time.
                long timestamp = savingRecorder.pendingTimestamp;
                if (timestamp == 0L) {
                    if (trace.peekLastEvent() != null) {
                        timestamp = trace.peekLastEvent().timestamp;
                    } else {
                        timestamp = TimeUtils.currentTimeMillis();
                    }
                }
                RecordBuilder builder = new RecordBuilder(3, bitmap);
                builder.label = screenshotLabel;
                builder.timestamp = timestamp;
                NullChecks.checkParameterNotNull("viewOrientation", orientation);
                builder.orientation = orientation;
                ScreenshotLog continuationListener = null;
                // only complete records (bitmap, label and timestamp set) are stored
                if (((Bitmap) builder.bitmap) != null && ((String) builder.label) != null && builder.timestamp != 0L) {
                    // The stored file name comes from the timestamp, so timestamp 12345 gives
                    // "sr_12345.jpeg".
                    String format = String.format("sr_%s.jpeg", Arrays.copyOf(new Object[]{Long.valueOf(builder.timestamp)}, 1));
                    NullChecks.throwNpeNotNullMessage("format(this, *args)", format);
                    String builderLabel = (String) builder.label;
                    NullChecks.throwNpeIfNull(builderLabel);
                    // The label is split on dots, and its first part becomes the short name;
                    // "Main.onResume" yields "Main", and a label with no dot yields the whole
                    // label.
                    String[] delimiters = {"."};
                    String delimiter = delimiters[0];
                    List parts;
                    if (delimiter.length() == 0) {
                        DelimitedRanges ranges = StringUtils.rangesDelimitedBy(builderLabel, delimiters, false, 0);
                        ArrayList rangeParts = new ArrayList(CollectionUtils.sizeOrDefault(new FilterClickListener(ranges)));
                        parts = rangeParts;
                        Iterator rangeIterator = ranges.iterator();
                        while (rangeIterator.hasNext()) {
                            rangeParts.add(StringUtils.substring(builderLabel, (IndexRange) rangeIterator.next()));
                        }
                    } else {
                        parts = kotlin.text.StringsKt.split(builderLabel, new String[]{delimiter}, false, 0);
                    }
                    String firstPart = (String) CollectionUtilsKt.firstOrNull(parts);
                    // An empty split result falls back to "NA".
                    if (firstPart == null) {
                        firstPart = "NA";
                    }
                    Bitmap builderBitmap = (Bitmap) builder.bitmap;
                    String fullLabel = (String) builder.label;
                    if (fullLabel == null) {
                        fullLabel = "NA";
                    }
                    String builderOrientation = (String) builder.orientation;
                    NullChecks.throwNpeIfNull(builderOrientation);
                    // The record carries the full-size bitmap here; it is replaced with a scaled
                    // copy before it is queued.
                    continuationListener = new ScreenshotLog(builderBitmap, format, firstPart, fullLabel, builderOrientation, builder.timestamp);
                }
                if (continuationListener != null) {
                    ScreenshotLogWriter screenshotLogWriter = (ScreenshotLogWriter) SessionDirectory.screenshotWriter.getValue();
                    Object result;
                    try {
                        // The writer's sink supplies the minimum side length used when scaling.
                        RingBuffer ringBuffer = screenshotLogWriter.sink;
                        NullChecks.checkParameterNotNull("scaler", ringBuffer);
                        Bitmap original = continuationListener.bitmap;
                        Bitmap scaledBitmap = null;
                        if (original != null) {
                            int width = original.getWidth();
                            int height = original.getHeight();
                            // The target size is a quarter of each side, so 1080x1920 becomes
                            // 270x480.
                            double scaledWidth = ((double) width) * 0.25;
                            double scaledHeight = 0.25 * ((double) height);
                            double minSize = ringBuffer.minDimension;
                            // scale up so that the shorter side reaches the minimum size
                            if (scaledWidth < minSize || scaledHeight < minSize) {
                                // With a minimum of 300, the 1080x1920 case scales by 300/1080 on
                                // the shorter width, giving 300x533 after the int casts truncate.
                                double factor = minSize / (width > height ? height : width);
                                scaledWidth = ((double) width) * factor;
                                scaledHeight = ((double) height) * factor;
                            }
                            scaledBitmap = Bitmap.createScaledBitmap(original, (int) scaledWidth, (int) scaledHeight, true);
                            NullChecks.throwNpeNotNullMessage("createScaledBitmap(bitma\u2026st, newSize.second, true)", scaledBitmap);
                        }
                        // A null original leaves the record with a null bitmap.
                        continuationListener.bitmap = scaledBitmap;
                        OrderedExecutor orderedExecutor = (OrderedExecutor) screenshotLogWriter.executor;
                        // The store task wraps the writer and the record and is submitted under
                        // the "SR-ordered-exec" key.
                        DispatchTask storeTask = new DispatchTask(orderedExecutor, "IBG-SR", "Failure while storing screenshot", screenshotLogWriter, continuationListener, 6);
                        orderedExecutor.executeKeyed(storeTask, "SR-ordered-exec");
                        // Reaching this line means scaling and submission finished without
                        // throwing; errors raised later inside the queued task are not caught
                        // here.
                        result = NoValue.INSTANCE;
                    } catch (Throwable th) {
                        result = Analytics.createFailure(th);
                    }
                    Throwable error = ResultUtils.exceptionOrNull(result);
                    // A failure is sent both to the error reporter and to the core log, with the
                    // same formatted message.
                    if (error != null) {
                        String message = Preconditions.formatError("Something went wrong while saving session replay screenshot", error);
                        ErrorLogger.reportError(0, message, error);
                        Logger2.logError("IBG-Core", message, error);
                    }
                }
                // The reset happens whether or not a record was built, so a pending timestamp
                // applies to one save attempt only.
                savingRecorder.pendingTimestamp = 0;
                return;
        }
    }
}
