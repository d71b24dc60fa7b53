/*
 * Packs many unrelated roles into one class that keeps an int kind and two untyped slots, primary
 * and secondary, which each constructor fills with the collaborators for one role. Methods cast
 * those slots to the types their role expects, so a method works only on an instance built by the
 * matching constructor; calling another role's method typically ends in a ClassCastException. The
 * roles include a cross-process file lock, QR alignment-pattern measurement over a BitMatrix,
 * camera state publishing, a timestamp search in MPEG program streams, ViewPager inset dispatch, a
 * bucketed decoder registry, view-rect collection and preference writes. The network callbacks
 * onSuccess, onError, handleResponse and handleError, plus setSortOrder, switch on kind to choose
 * a branch, and a kind with no case of its own falls into the default branch.
 */
package composite;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.os.Parcel;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.CameraStateRegistry;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.common.api.ApiException;

import apm.SessionData;

import com.google.zxing.NotFoundException;

import binder.BinderProxyBase;
import binder.ParcelWriter;

import bugs.BugColumns;
import bugstore.BugRepository;

import bugstore.BugRepositoryImpl;

import bytes.ByteReader;

import cache.ObjectCache;

import androidx.camera.core.CameraState;
import camera.OnCreateAction;
import androidx.camera.core.CameraState.StateError;

import clicks.ButtonClickListener;


import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k2_2;
import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.RequestResponse;
import com.instabug.library.util.TaskDebouncer;

import com.google.zxing.common.BitMatrix;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import consumers.ResultConsumer;

import androidx.camera.core.Logger;
import app.core3.ErrorLogger;
import app.core3.SdkUtils;



import crash.CrashReport;

import app.database.schema.DatabaseProvider;

import db.DebugLog;

import dbvalues.RecordValues;

import com.google.zxing.qrcode.detector.AlignmentPattern;
import detector.AlignmentPatternFinder;
import com.google.zxing.ResultPoint;

import logging.ViewBindings;

import encoding.Encoding;

import networkerrors.RateLimitedException;

import events.CoreEvent;

import eventstore.CursorChecks;
import eventstore.DatabaseFunction;
import eventstore.EventStore;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.BinarySearchSeeker.TimestampSearchResult;
import extractor.TimestampSeeker;

import features.FeatureFlag;

import files.FileStore;


import firstseen.FirstSeenFetcher;

import futures.FutureListener;

import app.core4.CoreUtils;

import app.render.ValueHelpers;


import com.bumptech.glide.load.ImageHeaderParser;
import imageheader.TaskResult;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;

import app.instabug.core2.ServiceLocator;

import logging.Logger2;

import masking.BoundsCalculator;
import masking.ViewMatcher;
import masking.ViewScanner;

import com.instabug.bug.model.Bug;
import app.reports.ReportUploadState;

import mpegps.PackHeaderReader;

import network.Request;
import network.RequestBuilder;
import network.RequestHeader;
import network.ResultListener;

import org.json.JSONException;
import org.json.JSONObject;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import prefs.FeatureFlags;

import registry.DecoderEntry;


import reporting.IssueReporter;

import app.logs.ResponseUtils;

import app.settings2.Encoder;
import app.settings2.InstabugSdk;


import app.store.SessionProvider;
import app.store.TaskHolder;

import sqlite.SessionStateTask;

import ibg.state.AttachmentRecord;
import ibg.state.SdkConfig;

import store.PreferenceStore;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Task;

import playcore.ReviewService;

import transport.ChunkHolder;

import app.lanvalin.BugsUploader;


import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;

import v2.PicassoExecutor;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class CompositeHandler
        implements FutureListener,
        OnApplyWindowInsetsListener,
        TaskResult,
        DatabaseFunction,
        TimestampSeeker,
        OnCompleteListener,
        ResultListener,
        ViewScanner {

    /**
     * Lazily created by getSharedInstance under the class lock and published through this volatile
     * field; built with kind 0, so it holds a NetworkManager and a two-second TaskDebouncer.
     */
    public static volatile CompositeHandler sInstance;
    /**
     * Stays null until getAppContextInstance runs while the SDK context is available; after that
     * the same instance is returned.
     */
    public static CompositeHandler sAppInstance;
    /**
     * Chooses the branch in setSortOrder, onSuccess, onError, handleResponse and handleError; no
     * method changes it after construction.
     */
    public int kind;
    /**
     * Untyped second collaborator; its real type is fixed by the constructor and the kind, for
     * example a FileLock for the cross-process lock or a MutableLiveData for camera states.
     */
    public Object secondary;
    /**
     * Untyped main collaborator; its real type depends on the constructor, for example a BitMatrix
     * for QR measurement or a ResultListener for the network callbacks.
     */
    public Object primary;

    /**
     * Only kinds 12, 4 and 8 get dedicated slot contents; every other value, 0 included, gets a
     * NetworkManager in secondary and a TaskDebouncer in primary.
     */
    public CompositeHandler(int kind) {
        this.kind = kind;

        switch (kind) {
            case 12 -> {
                // notifyListeners copies these maps while holding the map objects themselves,
                // which is the lock Collections.synchronizedMap uses, so the copies never see a
                // half-done update; the weak keys let entries vanish once their keys are
                // collected.
                primary = Collections.synchronizedMap(new WeakHashMap());
                secondary = Collections.synchronizedMap(new WeakHashMap());
            }
            case 4 -> {
                primary = new ButtonClickListener(20);
                secondary = new ObjectCache();
            }
            case 8 -> {
                // Kind 8 backs getOrCreateBucket and getResourceClasses: the list keeps bucket
                // names in insertion order and the map holds each bucket's entries.
                primary = new java.util.ArrayList();
                secondary = new HashMap();
            }
            default -> {
                secondary = new NetworkManager();
                // TimeUnit converts 2 seconds to 2000 milliseconds for the debouncer.
                primary = new TaskDebouncer(java.util.concurrent.TimeUnit.SECONDS.toMillis(2));
            }
        }
    }

    /**
     * Type 27 reads package info for getApplicationLabel; any other type opens the preference
     * store whose editor setSortOrder writes to.
     */
    public CompositeHandler(Context context, int type) {
        kind = type;

        if (type == 27) {
            primary = context.getPackageManager();
            String packageName = context.getPackageName();

            try {
                // GET_META_DATA also loads the manifest meta-data; when the lookup throws,
                // secondary stays null and getApplicationLabel returns "(unknown)".
                secondary = ((PackageManager) primary).getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            } catch (PackageManager.NameNotFoundException e) {
                e.getMessage();
                Logger2.logThrowable("IBG-Core", "Error while getting application info", e);
            }

            // Returning here keeps the type-27 instance from also opening the preference store
            // below.
            return;
        }

        primary = FeatureFlags.getPreferences(context, "instabug_feature_requests");

        // A null store leaves secondary null, and setSortOrder's default branch then writes
        // nothing.
        if (primary != null) {
            secondary = ((PreferenceStore) primary).edit();
        }
    }

    /**
     * Kind 1 for publishCameraState: primary is the registry asked about closing cameras, and
     * secondary is the LiveData that observers read.
     */
    public CompositeHandler(CameraStateRegistry registry) {
        kind = 1;
        primary = registry;
        MutableLiveData cameraStates = new MutableLiveData();
        secondary = cameraStates;
        // Seeding CLOSED gives later publishes a value to compare against; postValue delivers on
        // the main thread, so getValue returns the seed only after that post has run.
        cameraStates.postValue(CameraState.create(CameraState.Type.CLOSED, null));
    }

    /**
     * Kind 5 for onApplyWindowInsets; the Rect is a scratch buffer that every inset pass
     * overwrites, so one instance must not serve two dispatches at the same time.
     */
    public CompositeHandler(ViewPager viewPager) {
        kind = 5;
        secondary = viewPager;
        primary = new Rect();
    }

    /**
     * Kind 22: handleResponse and handleError report to the callback, and the crash report
     * supplies the uuid logged on failure.
     */
    public CompositeHandler(ResultListener callback, CrashReport crashReport) {
        kind = 22;
        primary = callback;
        secondary = crashReport;
    }

    /**
     * Kind 19 for the QR measurement methods; secondary stays null.
     */
    public CompositeHandler(BitMatrix image) {
        kind = 19;
        primary = image;
    }

    /**
     * Same as the next constructor except for argument order; swapping the two objects puts them
     * in the wrong slots and the later casts fail.
     */
    public CompositeHandler(Object secondary, int kind, Object primary) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * createCrossProcessLock calls this with (channel, lock, 17), which puts the channel in
     * primary and the lock in secondary, the slots releaseLock casts.
     */
    public CompositeHandler(Object primary, Object secondary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Kind 3 keeps a parent handler and an executor side by side.
     */
    public CompositeHandler(CompositeHandler parent, PicassoExecutor executor) {
        kind = 3;
        primary = parent;
        secondary = executor;
    }

    /**
     * Kind 10 for the seeker methods: the adjuster maps raw SCR values to stream time, and one
     * byte buffer is reused by every searchForTimestamp call.
     */
    public CompositeHandler(TimestampAdjuster timestampAdjuster) {
        kind = 10;
        primary = timestampAdjuster;
        secondary = new ParsableByteArray();
    }

    /**
     * The int only picks this overload; the instance is the same as the one-argument form.
     */
    public CompositeHandler(TimestampAdjuster timestampAdjuster, int type) {
        this(timestampAdjuster);
    }

    /**
     * Kind 26 for collectVisibleRects, which consults only the matcher; the bounds calculator is
     * stored but not read by the code shown.
     */
    public CompositeHandler(ViewMatcher matcher, BoundsCalculator boundsCalculator) {
        kind = 26;
        primary = matcher;
        secondary = boundsCalculator;
    }

    /**
     * Kind 26 as the masking factory builds it: the capture predicate decides which views are
     * collected (it serves as the matcher), and the capturer is kept beside it.
     */
    public CompositeHandler(app.capture.mask.ViewPredicate predicate, app.capture.mask.ScreenshotCapturer viewToRectMapper) {
        kind = 26;
        primary = (ViewMatcher) predicate::test;
        secondary = viewToRectMapper;
    }

    /**
     * Synchronized so two threads cannot both see null and build separate shared instances.
     */
    public static synchronized CompositeHandler getSharedInstance() {
        if (sInstance == null) {
            sInstance = new CompositeHandler(0);
        }

        return sInstance;
    }

    /**
     * Returns null while the SDK has no context, so callers must check the result.
     */
    public static CompositeHandler getAppContextInstance() {
        if (sAppInstance == null && InstabugSdk.getContext() != null) {
            sAppInstance = new CompositeHandler(InstabugSdk.getContext(), 23);
        }

        return sAppInstance;
    }

    /**
     * Reads the row the cursor currently points at, so the caller must position the cursor first;
     * a column that is absent gives index -1, which the getters reject.
     */
    public static SessionData readSessionFromCursor(Cursor cursor) {
        int sessionIdIndex = cursor.getColumnIndex("session_id");
        int coreSessionIdIndex = cursor.getColumnIndex("core_session_id");
        int coreSessionVersionIndex = cursor.getColumnIndex("core_session_version");
        int osIndex = cursor.getColumnIndex("os");
        int appVersionIndex = cursor.getColumnIndex("app_version");
        int uuidIndex = cursor.getColumnIndex("uuid");
        int durationIndex = cursor.getColumnIndex("duration");
        int startedAtIndex = cursor.getColumnIndex("started_at");
        int terminationCodeIndex = cursor.getColumnIndex("termination_code");
        int syncStatusIndex = cursor.getColumnIndex("sync_status");
        String sessionId = cursor.getString(sessionIdIndex);
        String coreSessionId = cursor.getString(coreSessionIdIndex);
        String os = cursor.getString(osIndex);
        String appVersion = cursor.getString(appVersionIndex);
        String uuid = cursor.getString(uuidIndex);
        long duration = cursor.getLong(durationIndex);
        long startedAt = cursor.getLong(startedAtIndex);
        String coreSessionVersion = cursor.getString(coreSessionVersionIndex);
        int terminationCode = cursor.getInt(terminationCodeIndex);
        cursor.getInt(syncStatusIndex);
        // The argument order differs from the read order: the core session version goes ninth,
        // after the 0L literal, and the termination code goes last.
        return new SessionData(sessionId, coreSessionId, os, appVersion, uuid, duration, startedAt, 0L, coreSessionVersion, terminationCode);
    }

    /**
     * Builds a GET to /features; when a cached config has a hash, it is sent back in If-Match so
     * the server can answer 304, which handleResponse case 25 treats as not modified.
     */
    public static Request buildFeaturesRequest() throws JSONException {
        RequestBuilder builder = new RequestBuilder();
        builder.url = "/features";
        builder.resultConsumer = new ResultConsumer(7);
        builder.httpMethod = "GET";
        SessionProvider.getInstance();
        SdkConfig cachedConfig = SessionProvider.getFeaturesCache();
        // With no cache or no hash the request carries no If-Match header, and the server has to
        // send the full body.
        if (cachedConfig != null) {
            String hash = cachedConfig.hash;
            if (hash != null) {
                builder.addHeader(new RequestHeader("If-Match", hash));
            }
        }
        return builder.build();
    }

    /**
     * FileChannel.lock blocks until no other process holds the lock on generatefid.lock, so this
     * can wait; the caller must later call releaseLock on the returned handler.
     */
    public static CompositeHandler createCrossProcessLock(Context context) {
        FileChannel channel = null;
        FileLock lock = null;
        try {
            File file = new File(context.getFilesDir(), "generatefid.lock");
            channel = new RandomAccessFile(file, "rw").getChannel();
            lock = channel.lock();
            return new CompositeHandler(channel, lock, 17);
        } catch (IOException | OverlappingFileLockException | Error e) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
            // Cleanup runs in reverse order of acquisition, and each close error is swallowed so
            // one failure cannot skip the other.
            if (lock != null) {
                try {
                    lock.release();
                } catch (IOException ignored) {
                }
            }

            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException ignored) {
                }
            }

            return null;
        }
    }

    /**
     * Valid only on a handler from createCrossProcessLock; the lock is released before the channel
     * that owns it is closed.
     */
    public final void releaseLock() {
        try {
            ((FileLock) secondary).release();
            ((FileChannel) primary).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }

    }

    /**
     * Builds the SQL IN-list for bound arguments: count 3 gives "(?,?,?)", while count 0 or any
     * negative count gives "()".
     */
    public static String buildPlaceholderList(int count) {
        StringBuilder builder = new StringBuilder("(");

        for (int i = 0; i < count; ++i) {
            builder.append("?");
            if (i < count - 1) {
                builder.append(",");
            }
        }

        builder.append(")");
        return builder.toString();
    }

    // Walks the line with Bresenham's algorithm, counting a black-white-black run.
    public final float measureRunLength(int fromX, int fromY, int toX, int toY) {
        // For steep lines the axes are swapped so the loop always steps along the longer axis;
        // realX and realY swap them back before each pixel read.
        boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);
        int startX;
        int startY;
        int endX;
        int endY;
        if (steep) {
            startX = fromY;
            startY = fromX;
            endX = toY;
            endY = toX;
        } else {
            startX = fromX;
            startY = fromY;
            endX = toX;
            endY = toY;
        }

        int dx = Math.abs(endX - startX);
        int dy = Math.abs(endY - startY);
        // Starting the error term at minus half of dx centres the rounding, so y steps at the
        // midpoint crossings.
        int error = -dx / 2;
        int yStep = -1;
        int xStep;
        if (startX < endX) {
            xStep = 1;
        } else {
            xStep = -1;
        }

        if (startY < endY) {
            yStep = 1;
        }

        // Looping until xLimit, one step past endX, makes the end pixel part of the walk.
        int xLimit = endX + xStep;
        int y = startY;
        // state counts colour changes: 0 is inside the starting black and waits for white, 1 waits
        // for black, and 2 waits for the closing white, where the distance is returned.
        int state = 0;

        for (int x = startX; x != xLimit; x += xStep) {
            int realX = steep ? y : x;
            int realY = steep ? x : y;
            boolean inBlack;
            if (state == 1) {
                inBlack = true;
            } else {
                inBlack = false;
            }

            if (inBlack == ((BitMatrix) primary).get(realX, realY)) {
                if (state == 2) {
                    // intDistance gets swapped coordinates for steep lines, but both points are
                    // swapped alike, so the distance is unchanged.
                    return CoreUtils.intDistance(x, y, startX, startY);
                }

                ++state;
            }

            error += dy;
            if (error > 0) {
                // Once y has reached endY it can step no further, so the walk stops instead of
                // overshooting.
                if (y == endY) {
                    break;
                }

                y += yStep;
                error -= dx;
            }
        }

        // A walk that ends inside the second black run counts the end point as the run's edge; any
        // other outcome gives NaN.
        if (state == 2) {
            return CoreUtils.intDistance(xLimit, endY, startX, startY);
        }
        return Float.NaN;
    }

    /**
     * Measures from the centre toward the other point and then the same distance in the opposite
     * direction, clipping that mirrored end point to the image and scaling its other coordinate to
     * keep the direction.
     */
    public final float measureBidirectionalRun(int fromX, int fromY, int toX, int toY) {
        float result = this.measureRunLength(fromX, fromY, toX, toY);
        int otherToX = fromX - (toX - fromX);
        int otherToY = 0;
        float scale;
        // Example: fromX 10 and toX 30 mirror to -10, so scale is 10 / 20 = 0.5 and the end x
        // clamps to 0, halving the y offset as well.
        if (otherToX < 0) {
            scale = (float) fromX / (fromX - otherToX);
            otherToX = 0;
        } else {
            BitMatrix image = (BitMatrix) primary;
            if (otherToX >= image.getWidth()) {
                scale = (float) (image.getWidth() - 1 - fromX) / (otherToX - fromX);
                otherToX = image.getWidth() - 1;
            } else {
                scale = 1.0F;
            }
        }

        float fromYFloat = fromY;
        int projectedY = (int) (fromYFloat - (toY - fromY) * scale);
        float yScale;
        // When projectedY < 0, otherToY stays 0 and yScale shortens the x offset so the line still
        // meets the top edge.
        if (projectedY < 0) {
            yScale = fromYFloat / (fromY - projectedY);
        } else {
            BitMatrix image = (BitMatrix) primary;
            if (projectedY >= image.getHeight()) {
                yScale = (float) (image.getHeight() - 1 - fromY) / (projectedY - fromY);
                otherToY = image.getHeight() - 1;
            } else {
                otherToY = projectedY;
                yScale = 1.0F;
            }
        }

        // Both walks start at the same centre pixel, so it is counted twice and 1 is taken off; a
        // NaN from either walk makes the sum NaN.
        return this.measureRunLength(fromX, fromY, (int) ((otherToX - fromX) * yScale + fromX), otherToY) + result - 1.0F;
    }

    /**
     * A bidirectional run crosses a whole finder pattern, which spans 7 modules by the QR
     * standard, so each run divided by 7 estimates one module, and two runs average to a sum over
     * 14.
     */
    public final float averageModuleSize(ResultPoint pattern, ResultPoint otherPattern) {
        int patternX = (int) pattern.getX();
        int patternY = (int) pattern.getY();
        int otherX = (int) otherPattern.getX();
        int otherY = (int) otherPattern.getY();
        float forward = this.measureBidirectionalRun(patternX, patternY, otherX, otherY);
        float backward = this.measureBidirectionalRun((int) otherPattern.getX(), otherY, (int) pattern.getX(), patternY);
        // When only one direction gives a run, it alone gives the estimate; when both are NaN, the
        // result is NaN.
        if (Float.isNaN(forward)) {
            return backward / 7.0F;
        }
        if (Float.isNaN(backward)) {
            return forward / 7.0F;
        }
        return (forward + backward) / 14.0F;
    }

    public final AlignmentPattern detectAlignmentPattern(float moduleSize, float allowanceFactor, int estimatedX, int estimatedY) throws NotFoundException {
        // The search window is the estimate plus or minus allowance, clipped to the image; for
        // example, module size 4 and factor 4 give allowance 16, so estimatedX 10 gives columns 0
        // to 26.
        int allowance = (int) (allowanceFactor * moduleSize);
        int left = Math.max(0, estimatedX - allowance);
        int width = Math.min(((BitMatrix) primary).getWidth() - 1, estimatedX + allowance) - left;
        float minimumSize = 3.0F * moduleSize;
        // A window narrower or shorter than three modules cannot hold the white-black-white cross
        // that the scan looks for, so the search fails at once.
        if (width < minimumSize) {
            throw NotFoundException.getNotFoundInstance();
        }
        int top = Math.max(0, estimatedY - allowance);
        int height = Math.min(((BitMatrix) primary).getHeight() - 1, estimatedY + allowance) - top;
        if (height < minimumSize) {
            throw NotFoundException.getNotFoundInstance();
        }
        BitMatrix image = (BitMatrix) primary;
        ValueHelpers.ensureNullObject(this.secondary);
        AlignmentPatternFinder finder = new AlignmentPatternFinder(image, left, top, width, height, moduleSize);
        int finderWidth = finder.width;
        int startX = finder.startX;
        int maxX = finderWidth + startX;
        int finderHeight = finder.height;
        int middleY = finderHeight / 2 + finder.startY;
        int[] stateCount = new int[3];
        AlignmentPattern pattern;
        for (int step = 0; step < finderHeight; step++) {
            // Search rows outward from the middle, alternating below and above.
            int y = ((step & 1) == 0 ? (step + 1) / 2 : -((step + 1) / 2)) + middleY;
            stateCount[0] = 0;
            stateCount[1] = 0;
            stateCount[2] = 0;
            int x = startX;
            BitMatrix finderImage;
            // Skips leading white pixels, so each row starts on black and the first white count of
            // its first candidate stays 0.
            while (true) {
                finderImage = finder.image;
                if (x >= maxX || finderImage.get(x, y)) {
                    break;
                }
                x++;
            }
            // stateCount holds the white, black and white run lengths; currentState is the index
            // of the run being counted.
            int currentState = 0;
            for (; x < maxX; x++) {
                if (finderImage.get(x, y)) {
                    if (currentState == 1) {
                        stateCount[1]++;
                    } else if (currentState == 2) {
                        if (finder.foundPatternCross(stateCount)) {
                            pattern = finder.handlePossibleCenter(y, x, stateCount);
                            if (pattern != null) {
                                return pattern;
                            }
                        }
                        // After a candidate is tested, the trailing white becomes the leading
                        // white of the next candidate and the current black pixel starts a new
                        // black run.
                        stateCount[0] = stateCount[2];
                        stateCount[1] = 1;
                        stateCount[2] = 0;
                        currentState = 1;
                    } else {
                        currentState++;
                        stateCount[currentState]++;
                    }
                } else {
                    if (currentState == 1) {
                        currentState++;
                    }
                    stateCount[currentState]++;
                }
            }
            // A row that ends during the trailing white is tested too, with maxX as the column
            // just past the run.
            if (finder.foundPatternCross(stateCount)) {
                pattern = finder.handlePossibleCenter(y, maxX, stateCount);
                if (pattern != null) {
                    return pattern;
                }
            }
        }
        // If no row returned a confirmed pattern, the first entry of the finder's possibleCenters
        // list is used, and an empty list means not found.
        ArrayList possibleCenters = finder.possibleCenters;
        if (possibleCenters.isEmpty()) {
            throw NotFoundException.getNotFoundInstance();
        }
        pattern = (AlignmentPattern) possibleCenters.get(0);
        return pattern;
    }

    /**
     * Maps the camera's internal state to the public CameraState and posts it only when it differs
     * from the current value, so a repeated state does not notify observers again.
     */
    public final void publishCameraState(CameraInternal.State internalState, StateError stateError) {
        CameraState newState;
        switch (internalState) {
            case PENDING_OPEN: {
                CameraStateRegistry registry = (CameraStateRegistry) primary;
                // The registry scans its cameras under its own lock so the map cannot change
                // mid-iteration.
                boolean cameraClosing = registry.isCameraClosing();

                if (cameraClosing) {
                    // A pending open while another camera is closing is shown as OPENING with no
                    // error, not as PENDING_OPEN.
                    newState = CameraState.create(CameraState.Type.OPENING, null);
                } else {
                    newState = CameraState.create(CameraState.Type.PENDING_OPEN, null);
                }
                break;
            }
            case OPENING:
                newState = CameraState.create(CameraState.Type.OPENING, stateError);
                break;
            case OPEN:
                newState = CameraState.create(CameraState.Type.OPEN, stateError);
                break;
            case CLOSING:
            // CLOSING and RELEASING both appear as CLOSING; below, CLOSED and RELEASED both appear
            // as CLOSED.
            case RELEASING:
                newState = CameraState.create(CameraState.Type.CLOSING, stateError);
                break;
            case CLOSED:
            case RELEASED:
                newState = CameraState.create(CameraState.Type.CLOSED, stateError);
                break;
            default:
                throw new IllegalStateException("Unknown internal camera state: " + internalState);
        }

        Logger.d("CameraStateMachine", "New public camera state " + newState + " from " + internalState + " and " + stateError);
        // Compares against the value already set, which a still-queued post has not replaced yet.
        if (!Objects.equals((CameraState) ((MutableLiveData) secondary).getValue(), newState)) {
            Logger.d("CameraStateMachine", "Publishing new public camera state " + newState);
            ((MutableLiveData) secondary).postValue(newState);
        }

    }

    /**
     * Both maps are copied while their locks are held, and the loops then run on the copies, so
     * callbacks never run under those locks and a concurrent change cannot break the iteration.
     */
    public final void notifyListeners(boolean success, Status status) {

        HashMap listeners;

        synchronized (((Map) this.primary)) {
            listeners = new HashMap<>((Map) this.primary);
        }

        HashMap completedListeners;

        synchronized (((Map) this.secondary)) {
            completedListeners = new HashMap<>((Map) this.secondary);
        }

        for (Map.Entry listener : (Set<Map.Entry>) listeners.entrySet()) {
            if (success || (Boolean) listener.getValue()) {
                ValueHelpers.ensureNullObject(listener.getKey());
                throw null;
            }
        }

        for (Map.Entry completedListener : (Set<Map.Entry>) completedListeners.entrySet()) {
            // A completion source is failed with an ApiException carrying the status when success
            // is true or when its own map value is true.
            if (success || (Boolean) completedListener.getValue()) {
                ((TaskCompletionSource) completedListener.getKey()).setException(new ApiException(status));
            }
        }

    }

    /**
     * Runs as a task's completion callback; removing the completion source under the service's
     * lock keeps pendingTasks consistent with other threads that use the same lock.
     */
    @Override
    public final void onComplete(Task task) {
        ReviewService taskRunner = (ReviewService) this.primary;
        TaskCompletionSource errorHandler = (TaskCompletionSource) secondary;

        synchronized (taskRunner.lock) {
            taskRunner.pendingTasks.remove(errorHandler);
        }
    }

    /**
     * The stream is rewound in finally even when the parser throws, so the next reader starts at
     * the mark; InputStream.reset requires that a mark was set earlier.
     */
    @Override
    public final int read(ImageHeaderParser parser) throws IOException {
        int orientation;
        try {
            orientation = parser.getOrientation((InputStream) primary, (ArrayPool) secondary);
        } finally {
            ((InputStream) primary).reset();
        }
        return orientation;
    }

    /**
     * Returns FALSE when the transaction's context has no id; otherwise it returns whether at
     * least one event row has that context id.
     */
    @Override
    public final Object apply(Object obj) {
        EventStore store = (EventStore) primary;
        ChunkHolder transaction = (ChunkHolder) secondary;
        SQLiteDatabase db = (SQLiteDatabase) obj;

        Encoding encoding = EventStore.encoding;

        Long contextId = EventStore.getContextId(db, transaction);

        if (contextId == null) {
            return Boolean.FALSE;
        }

        String[] selectionArgs = new String[]{contextId.toString()};
        // LIMIT 1 stops the query at the first matching row, since only existence matters.
        Cursor queryCursor = store.getDatabase().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", selectionArgs);

        Boolean result = (Boolean) EventStore.withCursor(queryCursor, CursorChecks.HAS_ROW);

        return result;
    }

    /**
     * Empties the shared buffer after a seek so no bytes from an earlier search remain.
     */
    @Override
    public final void onSeekFinished() {
        ParsableByteArray packetBuffer = (ParsableByteArray) this.secondary;
        byte[] empty = Util.EMPTY_BYTE_ARRAY;
        packetBuffer.reset(empty);
    }

    /**
     * Peeks up to 20000 bytes from the current position without consuming them and scans for pack
     * headers: an SCR beyond the target gives overestimated on the first pack or the previous
     * in-range pack otherwise; an SCR within 100000 of the target gives that position; if every
     * SCR is below, it gives underestimated.
     */
    @Override
    public final TimestampSearchResult searchForTimestamp(ExtractorInput input, long targetTimestamp) throws EOFException,
            InterruptedIOException, java.io.IOException {
        long inputPosition = input.getPosition();
        // Taking the minimum with 20000 keeps the value in int range before the cast.
        int bytesToSearch = (int) Math.min(20000L, input.getLength() - inputPosition);
        ((ParsableByteArray) this.secondary).reset(bytesToSearch);
        input.peekFully(((ParsableByteArray) this.secondary).getData(), 0, bytesToSearch);
        ParsableByteArray packetBuffer = (ParsableByteArray) this.secondary;
        int endOfLastPacketPosition = -1;
        long lastScrTimeUsInRange = -9223372036854775807L;
        int startOfLastPacketPosition = -1;
        // Four bytes are needed to read a start code; fewer ends the scan.
        while (packetBuffer.bytesLeft() >= 4) {
            // 442 is the pack start code
            if (ByteReader.intAt(packetBuffer.getPosition(), packetBuffer.getData()) != 442) {
                // A mismatch advances one byte, so the scan realigns on a start code at any
                // offset.
                packetBuffer.skipBytes(1);
                continue;
            }
            packetBuffer.skipBytes(4);
            long scrValue = PackHeaderReader.readScrValue(packetBuffer);
            // -9223372036854775807 is the library's unset-time sentinel; a pack without a readable
            // SCR is skipped but still advances the end position.
            if (scrValue != -9223372036854775807L) {
                long scrTimeUs = ((TimestampAdjuster) primary).adjustTsTimestamp(scrValue);
                if (scrTimeUs > targetTimestamp) {
                    return lastScrTimeUsInRange == -9223372036854775807L
                            ? TimestampSearchResult.overestimatedResult(scrTimeUs, inputPosition)
                            : TimestampSearchResult.targetFoundResult(inputPosition + startOfLastPacketPosition);
                }
                // An SCR at most 100000 below the target counts as close enough, and the buffer's
                // current position is returned.
                if (100000L + scrTimeUs > targetTimestamp) {
                    long packetPosition = inputPosition + packetBuffer.getPosition();
                    return TimestampSearchResult.targetFoundResult(packetPosition);
                }
                startOfLastPacketPosition = packetBuffer.getPosition();
                lastScrTimeUsInRange = scrTimeUs;
            }
            // Skip to the end of the current pack; when it is truncated, jump to the buffer limit.
            int limit = packetBuffer.limit();
            // The labelled block lets each branch jump to the shared step that records where the
            // pack ended; falling off the end means the pack header was truncated.
            skipPack: {
                if (packetBuffer.bytesLeft() >= 10) {
                    packetBuffer.skipBytes(9);
                    // Masking with 7 keeps the low three bits, so the stuffing length ranges from
                    // 0 to 7.
                    int stuffingLength = packetBuffer.readUnsignedByte() & 7;
                    if (packetBuffer.bytesLeft() >= stuffingLength) {
                        packetBuffer.skipBytes(stuffingLength);
                        if (packetBuffer.bytesLeft() >= 4) {
                            // 443 is the system header start code
                            if (ByteReader.intAt(packetBuffer.getPosition(), packetBuffer.getData()) == 443) {
                                packetBuffer.skipBytes(4);
                                // The two-byte system header length says how many bytes follow it;
                                // a header longer than the data left moves the position to the
                                // buffer limit.
                                int headerLength = packetBuffer.readUnsignedShort();
                                if (packetBuffer.bytesLeft() < headerLength) {
                                    packetBuffer.setPosition(limit);
                                    break skipPack;
                                }
                                packetBuffer.skipBytes(headerLength);
                            }
                            // Each following packet is a 4-byte start code plus a 2-byte length;
                            // the skip is capped at the limit, so a truncated packet never moves
                            // past the buffer.
                            while (packetBuffer.bytesLeft() >= 4) {
                                int startCode = ByteReader.intAt(packetBuffer.getPosition(), packetBuffer.getData());
                                // 441 is the program end code; PES packets start with the 0x000001 prefix
                                if (startCode == 442 || startCode == 441 || startCode >>> 8 != 1) {
                                    break skipPack;
                                }
                                packetBuffer.skipBytes(4);
                                if (packetBuffer.bytesLeft() < 2) {
                                    packetBuffer.setPosition(limit);
                                    break skipPack;
                                }
                                int packetLength = packetBuffer.readUnsignedShort();
                                packetBuffer.setPosition(Math.min(packetBuffer.limit(), packetBuffer.getPosition() + packetLength));
                            }
                            break skipPack;
                        }
                    }
                }
                packetBuffer.setPosition(limit);
            }
            // Records where this pack ended, which underestimated results use as the resume
            // position.
            endOfLastPacketPosition = packetBuffer.getPosition();
        }
        return lastScrTimeUsInRange != -9223372036854775807L
                ? TimestampSearchResult.underestimatedResult(lastScrTimeUsInRange, inputPosition + endOfLastPacketPosition)
                : TimestampSearchResult.NO_TIMESTAMP_IN_RANGE_RESULT;
    }

    /**
     * Kind 20 deletes session rows whose sync_status equals value; any other kind saves value as
     * last_sort_by_action and commits it through apply, which writes asynchronously.
     */
    public final void setSortOrder(int value) {
        switch (kind) {
            case 20: {
                DatabaseProvider dbManager = ServiceLocator.getDatabaseManager();

                // Without a database manager nothing is deleted and no error is raised.
                if (dbManager != null) {
                    SessionStateTask transaction = dbManager.getDatabase();
                    transaction.delete("apm_session_table", "sync_status = ?", new String[]{String.valueOf(value)});

                    synchronized (transaction) {}
                }
                return;
            }
            default: {
                SharedPreferences.Editor editor = (SharedPreferences.Editor) this.secondary;
                if (editor != null) {
                    editor.putInt("last_sort_by_action", value);
                    ((SharedPreferences.Editor) this.secondary).apply();
                }
                return;
            }
        }
    }

    /**
     * Marker files are named by primary inside the FileStore directory in secondary; delete
     * returns false when the file is not there.
     */
    public final boolean deleteMarkerFile() {
        return getMarkerFile().delete();
    }

    public final void createMarkerFile() {
        try {
            // createNewFile returns false for an existing file, so a repeated call leaves the
            // marker as it is; I/O errors are logged, not thrown.
            getMarkerFile().createNewFile();
        } catch (IOException e) {
            Log.e("FirebaseCrashlytics", "Error creating marker: " + primary, e);
        }

    }

    public final File getMarkerFile() {
        return new File(((FileStore) secondary).getDirectory(), (String) primary);
    }

    /**
     * Falls back to "(unknown)" when the type-27 constructor could not load the ApplicationInfo.
     */
    public final String getApplicationLabel() {
        ApplicationInfo applicationInfo = (ApplicationInfo) this.secondary;
        return (String) (applicationInfo != null ? ((PackageManager) primary).getApplicationLabel(applicationInfo) : "(unknown)");
    }

    /**
     * Synchronized so the name list and the map change together; a new name is appended once,
     * which fixes its place in the order getResourceClasses walks.
     */
    public final synchronized List getOrCreateBucket(String bucket) {
        if (!((List) primary).contains(bucket)) {
            ((List) primary).add(bucket);
        }
        List entries = (List) ((Map) secondary).get(bucket);
        if (entries == null) {
            entries = new ArrayList<>();
            ((Map) secondary).put(bucket, entries);
        }
        return entries;
    }

    /**
     * Walks the buckets in list order and keeps each entry that accepts dataClass, whose data
     * class is the same as or a supertype of it, and whose resource class is a subtype of
     * resourceClass.
     */
    public final synchronized ArrayList getResourceClasses(Class dataClass, Class resourceClass) {
        ArrayList resourceClasses = new ArrayList<>();
        for (String bucket : (List<String>) primary) {
            List entries = (List) ((Map) this.secondary).get(bucket);
            if (entries == null) {
                continue;
            }
            for (DecoderEntry entry : (List<DecoderEntry>) entries) {
                if (entry.dataClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(entry.resourceClass)
                        && !resourceClasses.contains(entry.resourceClass)) {
                    resourceClasses.add(entry.resourceClass);
                }
            }
        }
        return resourceClasses;
    }

    /**
     * Depth-first walk: a matching view adds one rect and its children are not visited; a
     * non-matching ViewGroup is searched child by child, and other views add nothing.
     */
    public final void collectVisibleRects(View view, ArrayList list) {
        boolean matches = ((ViewMatcher) primary).matches(view);
        int i = 0;
        if (matches) {
            int visibility = view.getVisibility();
            Rect rect = null;
            // Visibility 0 is View.VISIBLE; a root view with no parent means the view is not
            // attached to a window.
            if ((visibility == 0 && view.getRootView().getParent() != null ? view : null) != null) {
                Rect globalRect = new Rect();
                if (!view.getGlobalVisibleRect(globalRect)) {
                    rect = globalRect;
                }
            }
            if (rect == null) {
                rect = new Rect();
            }
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            // The rect becomes screen coordinates from getLocationOnScreen plus the view's size;
            // from a zero rect, a 50x30 view at (100, 200) gives left 100, top 200, right 150,
            // bottom 230.
            int top = rect.top += location[1];
            rect.bottom = view.getHeight() + top;
            int left = rect.left += location[0];
            rect.right = view.getWidth() + left;
            list.add(rect);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int childCount = group.getChildCount();
            for (; i < childCount; i++) {
                View child = group.getChildAt(i);
                collectVisibleRects(child, list);
            }
        }
    }

    /**
     * Kind 21 saves the bug state and uploads attachments, kind 24 stores first-seen data, and
     * every other kind goes to handleResponse.
     */
    @Override
    public final void onSuccess(Object result) {
        switch (kind) {
            case 21: {
                Boolean uploaded = (Boolean) result;
                Logger2.logVerbose("IBG-BR", "Bug logs uploaded successfully, change its state");
                Bug report = (Bug) primary;
                // A bug without an id has no row to update, so its state and attachments are left
                // alone.
                if (report.id == null) {
                    Logger2.logError("IBG-BR", "Couldn't update the bug's state because its ID is null");
                } else {
                    // The new state is set on the in-memory bug and, through the repository, on
                    // its stored row before the attachment upload begins.
                    ReportUploadState uploadState = report.state = ReportUploadState.ATTACHMENTS_READY_TO_BE_UPLOADED;
                    FeatureFlag featureFlag = BugColumns.STATE;
                    RecordValues values = new RecordValues();
                    values.putString("bug_state", uploadState.name(), (Boolean) featureFlag.value);
                    BugRepository repository = SdkUtils.getDispatcher();
                    String bugId = ((Bug) primary).id;
                    ((BugRepositoryImpl) repository).update(bugId, values);
                    try {
                        BugsUploader.uploadAttachments((Bug) primary, (Context) secondary);
                    } catch (Exception e) {
                        k2_2.F(e, new StringBuilder("Something went wrong while uploading bug attachments e: "),
                                "IBG-BR");
                        BugsUploader uploader = BugsUploader.INSTANCE;
                        // Upload failures are logged, and an IOException also sets
                        // BugsUploader.running to false.
                        if (e instanceof IOException) {
                            BugsUploader.running = false;
                        }
                    }
                }
                return;
            }
            case 22:
                handleResponse((RequestResponse) result);
                return;
            case 24: {
                JSONObject object = (JSONObject) result;
                String message;
                if (object != null) {
                    // A response without first_seen stops the fetch flag here; a parsed value of
                    // -1 stores nothing.
                    if (!object.has("first_seen")) {
                        ((FirstSeenFetcher) secondary).isFetching = false;
                        Logger2.logVerbose("IBG-Core", "first_seen response doesn't has a key first_seen");
                        return;
                    }

                    message = "Something went wrong while parsing first_seen response";

                    try {
                        long firstSeen = object.getLong("first_seen");
                        if (firstSeen != -1L) {
                            SessionProvider.getInstance();
                            if (TaskHolder.getInstance() != null) {
                                TaskHolder holder = TaskHolder.getInstance();
                                SharedPreferences.Editor editor = (SharedPreferences.Editor) holder.second;
                                if (editor != null) {
                                    // The first-seen time and the current app version are stored
                                    // in two separate edits, and either is skipped when the holder
                                    // or its editor is missing.
                                    editor.putLong("instabug_app_version_first_seen", firstSeen);
                                    ((SharedPreferences.Editor) holder.second).apply();
                                }
                            }

                            SessionProvider.getInstance();
                            String appVersion = Encoder.getAppVersion((Context) primary);
                            if (TaskHolder.getInstance() == null) {
                                return;
                            }

                            TaskHolder holder = TaskHolder.getInstance();
                            SharedPreferences.Editor editor = (SharedPreferences.Editor) holder.second;
                            if (editor == null) {
                                return;
                            }

                            editor.putString("instabug_last_app_version", appVersion);
                            ((SharedPreferences.Editor) holder.second).apply();
                        }
                        return;
                    } catch (Exception ignored) {
                    }
                } else {
                    ((FirstSeenFetcher) secondary).isFetching = false;
                    message = "first_seen response is null";
                }
                Logger2.logError("IBG-Core", message);
                return;
            }
            case 25:
                handleResponse((RequestResponse) result);
                return;
            default:
                handleResponse((RequestResponse) result);
        }

    }

    /**
     * Every kind goes to handleError, which holds the kind-specific behaviour.
     */
    @Override
    public final void onError(Object throwable) {
        switch (kind) {
            case 21:
                handleError((Throwable) (throwable));
                break;
            case 22:
                handleError((Throwable) (throwable));
                break;
            case 24:
                handleError((Throwable) (throwable));
                break;
            case 25:
                handleError((Throwable) (throwable));
                break;
            default:
                handleError((Throwable) (throwable));
                break;
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // The pager's own inset handling runs first; if it consumed the insets, its result is
        // returned and the children are skipped.
        WindowInsetsCompat applied = ViewCompat.onApplyWindowInsets(view, insets);

        if (applied.isConsumed()) {
            return applied;
        }

        ((Rect) this.primary).left = applied.getSystemWindowInsetLeft();
        ((Rect) this.primary).top = applied.getSystemWindowInsetTop();
        ((Rect) this.primary).right = applied.getSystemWindowInsetRight();
        ((Rect) this.primary).bottom = applied.getSystemWindowInsetBottom();
        int childCount = ((ViewPager) secondary).getChildCount();

        // Each child gets the same full insets rather than what a sibling left over, and the
        // smallest value per side is kept; for example, a top of 48 becomes 0 if any child
        // consumes the top.
        for (int i = 0; i < childCount; ++i) {
            WindowInsetsCompat childInsets = ViewCompat.dispatchApplyWindowInsets(((ViewPager) secondary).getChildAt(i), applied);
            ((Rect) this.primary).left = Math.min(childInsets.getSystemWindowInsetLeft(), ((Rect) this.primary).left);
            ((Rect) this.primary).top = Math.min(childInsets.getSystemWindowInsetTop(), ((Rect) this.primary).top);
            ((Rect) this.primary).right = Math.min(childInsets.getSystemWindowInsetRight(), ((Rect) this.primary).right);
            ((Rect) this.primary).bottom = Math.min(childInsets.getSystemWindowInsetBottom(), ((Rect) this.primary).bottom);
        }

        // The pager reports only the insets that no child consumed on each side.
        return applied.replaceSystemWindowInsets(((Rect) this.primary).left, ((Rect) this.primary).top, ((Rect) this.primary).right, ((Rect) this.primary).bottom);
    }

    /**
     * Kind 22 sends the id parsed from the crash response to the callback, kind 25 caches the
     * feature settings and returns the body, and other kinds report the stored attachment record
     * as uploaded.
     */
    public final void handleResponse(RequestResponse response) {
        switch (kind) {
            case 22:
                Logger2.logVerbose("IBG-CR",
                        ValueHelpers.logResponseCode(response, new StringBuilder("reportingCrashRequest Succeeded, Response code: "),
                        "IBG-CR", "reportingCrashRequest Succeeded, Response body: ").append(response.getResponseBody())
                        .toString());
                try {
                    // A missing body or a body without an id becomes an onError call, so the
                    // callback hears exactly one outcome.
                    if (response.getResponseBody() != null) {
                        JSONObject body = new JSONObject((String) response.getResponseBody());
                        ((ResultListener) this.primary).onSuccess(body.getString("id"));
                    } else {
                        ((ResultListener) this.primary).onError(new JSONException("requestResponse.getResponseBody() returned null"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ((ResultListener) this.primary).onError(e);
                }

                return;
            case 25:
                if (response != null) {
                    int responseCode = response.getResponseCode();
                    String body;
                    // Any non-200 code leaves body null, so the listener is not called; 304 is
                    // logged as unmodified, and other codes as unhandled.
                    if (responseCode != 200) {
                        body = null;
                        if (responseCode != 304) {
                            Logger2.logDebug("IBG-Core", "Caught unhandled case with code (" + responseCode + ")");
                        } else {
                            Logger2.logDebug("IBG-Core", "Features list did not get modified. Moving on...");
                            com.bumptech.glide.c_2.B(CoreEvent.FEATURES_FETCHED);
                        }
                    } else {
                        body = (String) response.getResponseBody();

                        // When the body is absent or lacks the keys, ttl falls back to 0 and
                        // is_active to true.
                        boolean isActive = true;
                        long ttl = 0L;

                        try {
                            if (body != null) {
                                JSONObject object = new JSONObject(body);
                                ttl = object.optLong("ttl", 0L);
                                isActive = object.optBoolean("is_active", true);
                            }

                            // The If-Match header value is cached as the hash that
                            // buildFeaturesRequest sends on the next request.
                            String hash = (String) response.getHeaders().get("If-Match");

                            SdkConfig sdkConfig = new SdkConfig();
                            sdkConfig.ttl = ttl;
                            sdkConfig.isActive = isActive;
                            sdkConfig.sdkVersion = "12.0.0";
                            sdkConfig.hash = hash;
                            SessionProvider.getInstance();
                            SessionProvider.setFeaturesCache(sdkConfig);
                        } catch (JSONException e) {
                            Logger2.logError("IBG-Core", "Failed to cache features settings due to: " + e.getMessage());
                        }
                    }

                    // The listener gets the body even when caching failed, as long as the response
                    // was 200 with a body.
                    if (body != null) {
                        Logger2.logDebug("IBG-Core", "getAppFeatures request completed");
                        Logger2.logVerbose("IBG-Core", "Features response: " + response);
                        ((ResultListener) this.primary).onSuccess(body);
                    }
                }

                return;
            default:
                ViewBindings.log("Uploading termination attachment succeeded");
                ((ResultListener) this.primary).onSuccess((AttachmentRecord) this.secondary);
        }
    }

    /**
     * Kind 21 reports and logs, kind 24 only clears the fetch flag, and the other kinds pass the
     * error to the ResultListener in primary.
     */
    public final void handleError(Throwable error) {
        switch (kind) {
            case 21: {
                Logger2.logDebug("IBG-BR", "Something went wrong while uploading bug logs");
                IssueReporter.INSTANCE.report(new Exception("Something went wrong while uploading bug logs"));
                BugsUploader uploader = BugsUploader.INSTANCE;

                // Only an IOException sets the uploader's running flag to false.
                if (error instanceof IOException) {
                    BugsUploader.running = false;
                }

                return;
            }
            case 22:
                // A rate-limited error is forwarded without the crash logging below.
                if (error instanceof RateLimitedException) {
                    ((ResultListener) this.primary).onError(error);
                } else {
                    DebugLog.error("Reporting crash got error: " + error.getMessage(), "IBG-CR", error);
                    Logger2.logThrowable("CrashesService", "reportingCrashRequest got error: ", error);
                    ErrorLogger.report(0, "Reporting crash got error: " + error.getMessage(), error);
                    ResponseUtils.logResponse(((CrashReport) this.secondary).metadata.uuid);
                    ((ResultListener) this.primary).onError(error);
                }
                return;
            case 24:
                ((FirstSeenFetcher) this.secondary).isFetching = false;
                Logger2.logError("IBG-Core", "Fetching first seen response ");
                return;
            case 25:
                Logger2.logError("IBG-Core", "getAppFeatures request got error: " + error.getMessage());
                ErrorLogger.report(0, "Failed to cache features settings due to: " + error.getMessage(), error);
                ((ResultListener) this.primary).onError(error);
                return;
            default:
                ViewBindings.log("Uploading termination attachment failed with error "
                        + (error == null ? null : error.getMessage()));
                ((ResultListener) this.primary).onError(error);
        }
    }

    /**
     * Runs the action in secondary once the surface is ready; the result carries no data.
     */
    @Override
    public final void onSurfaceAvailable(Object result) {
        Void unused = (Void) result;
        ((OnCreateAction) this.secondary).execute();
    }

    /**
     * The action runs before the completer fails, so it runs whether the future succeeds or fails.
     */
    @Override
    public final void onFailure(Throwable error) {
        ((OnCreateAction) this.secondary).execute();
        ((CallbackToFutureAdapter.Completer) this.primary).setException(error);
    }
}
