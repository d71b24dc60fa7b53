/*
 * Bundles unrelated helpers into one class. Each constructor sets mode and fills the untyped
 * fields source, target and holder with the objects one role needs, and the methods cast those
 * fields back, so a method that casts a field works only on an instance whose constructor filled
 * it. The roles include a QR bit-matrix reader, DRM license and provisioning requests that follow
 * redirects, a serial task queue over an Executor, a depth-checked Compose node set, disk-cache
 * editors, spatializer queries, connectivity callbacks, frame-drop accounting and a Glide registry
 * supplier. The boolean flag is shared by every role, but its meaning changes with the role, and
 * several roles guard it with a lock on source, holder or the instance itself. Some roles need
 * calls in order: readFormatInformation before applyMaskPattern, applyPendingFrame before
 * recordFrameDrop can count anything, and no editor use after commit.
 */
package app.dispatch5;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.Spatializer;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.opengl.Matrix;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Trace;
import android.text.TextUtils;
import android.util.Log;

import app.task3.ActionTask;
import app.task3.ErrorHandler;

import audio.AudioConfig;
import audio.MessageCallback;

import callbacks.CallbackState;
import callbacks.TaskCallback;

import checks.Preconditions;

import choreography.FrameCallbackHolder;

import com.google.common.collect.ImmutableMap;

import connectivity.ConnectivityMonitorInternal;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k2_2;
import com.instabug.library.internal.video.RequestPermissionActivity;

import lifecycle.ActivityTracker;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import common.PendingTask;

import config.SourceConfig;

import connectivity.NetworkCallbackImpl;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSourceInputStream;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.StatsDataSource;

import reedsolomon.DecodeException;

import delegate.DelegateCallbacks;
import delegate.DelegateState;
import delegate.DelegateValue;

import diskcache.CacheEntry;
import diskcache.DiskCache;

import lifecycle.LifecycleListener;
import lifecycle.PlaceholderListener;

import com.google.android.exoplayer2.drm.MediaDrmCallbackException;
import com.google.android.exoplayer2.drm.ExoMediaDrm;

import events.Subscribers;

import feedback.EventSubscriber;
import app.feedback.LifecycleCallbacks;
import app.feedback.NetworkType;

import files.ProgressViewHolder;

import app.flags.FeatureFlags;
import app.settings2.SdkState;

import framedrops.NetworkCallbacks;

import common.Closeables;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicReference;

import java.util.LinkedHashMap;
import java.util.TreeSet;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.LazyThreadSafetyMode;

import load.LoadTarget;

import loading.DefaultLoader;
import loading.LoadPayload;
import loading.LoadRequest;

import app.instabug.core2.ServiceLocator;

import lrucache.CacheFileSystem;
import lrucache.LruDiskCache;
import lrucache.LruEntry;

import com.google.zxing.common.BitMatrix;

import com.google.android.exoplayer2.util.Util;

import modules.GeneratedModule;

import ordering.AppLocaleManager;

import settings.SettingsStore;

import qrcode.DataMask;
import qrcode.FormatInformation;
import qrcode.Version;

import queue.ExecutorTask;

import app.task.BackgroundTask;

import subscription.Disposable;

import app.store.SessionProvider;

import settings.ExcludedActivity;
import app.settings2.SdkStateHolder;

import spatial.SpatializerListener;
import spatial.SpatializerListenerImpl;

import stats.FrameStats;

import com.bumptech.glide.util.GlideSuppliers.GlideSupplier;

import tracelistener.TraceListener;
import tracesource.TraceSource;

import app.reactive.NullChecks;

/**
 * Helper whose behaviour depends on {@link #mode}, the value chosen by the constructor that created it.
 */
public final class DispatchHelper implements GlideSupplier, ConnectivityMonitorInternal, DelegateCallbacks, NetworkCallbacks, LifecycleCallbacks {
    /**
     * Built on the first getInstance call with mode 15 and then reused.
     */
    public static DispatchHelper instance;
    /**
     * Set by each constructor; toString, isSpatializerEnabled, applyPendingFrame and commitOrAbort
     * switch on it to choose their branch.
     */
    public int mode;
    /**
     * Meaning depends on the role: "already running" for the serial queue, "closed" for the LRU
     * editor, a re-entry guard for get, "read transposed" for the bit matrix, "force the default
     * URL" for license requests, and "keep the depth map" for the node set.
     */
    public boolean flag;
    /**
     * Serves as the lock object, the wrapped service or the data being read, depending on the
     * constructor.
     */
    public final Object source;
    public Object target;
    public Object holder;

    /**
     * Mode 2: a node set ordered by the comparator held in target, plus a lazily created
     * node-to-depth map that is used only when flag is true, which this constructor leaves false.
     */
    public DispatchHelper() {
        this.mode = 2;
        this.flag = false;
        // NONE mode skips synchronization, so the map must only be touched from one thread.
        this.source = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> new LinkedHashMap());
        this.target = new AppLocaleManager(1);
        Comparator comparator = (Comparator) target;
        NullChecks.checkParameterNotNull("comparator", comparator);
        // The TreeSet orders nodes with the comparator kept in target; containsNode and removeNode
        // rely on that same comparator.
        this.holder = new TreeSet(comparator);
    }

    /**
     * Writes into matrix a rotation about the Y axis, taking cosine and sine from elements 10 and
     * 8 of rotation and normalizing them by their combined length. Example: rotation[8]=3 and
     * rotation[10]=4 give length 5, so matrix[0]=matrix[10]=0.8, matrix[2]=0.6 and matrix[8]=-0.6.
     * Elements 8 and 10 must not both be zero, because the length would then be zero.
     */
    public static void computeRotation(float[] matrix, float[] rotation) {
        Matrix.setIdentityM(matrix, 0);
        float z = rotation[10];
        float x = rotation[8];
        float length = (float) Math.sqrt(x * x + z * z);
        float cos = rotation[10];
        matrix[0] = cos / length;
        float sin = rotation[8];
        matrix[2] = sin / length;
        matrix[8] = -sin / length;
        matrix[10] = cos / length;
    }

    /**
     * Executes the request and follows up to five 307/308 redirects.
     */
    public static byte[] fetchWithRedirects(DataSource.Factory dataSourceFactory, String url, byte[] body, Map headers) throws MediaDrmCallbackException {
        // StatsDataSource records the last opened URI, the response headers and the bytes read,
        // and the wrapped exception below reports all three.
        StatsDataSource statsDataSource = new StatsDataSource(dataSourceFactory.createDataSource());
        Collections.emptyMap();
        Uri uri = Uri.parse(url);
        Preconditions.checkNotNull(uri, "The uri must be set.");
        DataSpec routeStep;
        // originalRouteStep keeps the first request for error reporting, while routeStep is
        // replaced at each redirect.
        DataSpec originalRouteStep = routeStep = new DataSpec.Builder().setUri(uri).setHttpMethod(2).setHttpBody(body).setHttpRequestHeaders(headers).setFlags(1).build();
        // The redirect check is count < 5, so at most five redirects are followed and the sixth
        // redirect response is rethrown.
        int redirectCount = 0;
        try {
            while (true) {
                DataSourceInputStream reader = new DataSourceInputStream(statsDataSource, routeStep);
                try {
                    int sdkInt = Util.SDK_INT;
                    // The response is read in 4096-byte chunks until read returns -1, then
                    // returned as a single array.
                    byte[] buffer = new byte[4096];
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    while (true) {
                        int read = reader.read(buffer);
                        if (read == -1) {
                            return stream.toByteArray();
                        }
                        stream.write(buffer, 0, read);
                    }
                } catch (HttpDataSource.InvalidResponseCodeException e) {
                    int responseCode = e.responseCode;
                    String redirectUrl = null;
                    // Only 307 and 308 are followed, and only the first Location header value is
                    // used; any other status, a missing header or an exhausted count leaves
                    // redirectUrl null and rethrows.
                    if ((responseCode == 307 || responseCode == 308) && redirectCount < 5) {
                        Map responseHeaders = e.headerFields;
                        if (responseHeaders != null) {
                            List list = (List) responseHeaders.get("Location");
                            if (list != null && !list.isEmpty()) {
                                redirectUrl = (String) list.get(0);
                            }
                        }
                    }
                    if (redirectUrl == null) {
                        throw e;
                    }
                    redirectCount++;
                    // buildUpon keeps the method, body, headers and flags and only swaps the URI,
                    // so the POST body is resent to the new location.
                    DataSpec.Builder builder = routeStep.buildUpon();
                    builder.setUri(Uri.parse(redirectUrl));
                    routeStep = builder.build();
                } finally {
                    // Runs before the next loop pass and before a rethrow, so each stream is
                    // closed whatever happens.
                    Util.closeQuietly(reader);
                }
            }
        } catch (Exception e) {
            // Every failure, including a rethrown response-code error, is wrapped with the first
            // DataSpec and the stats gathered so far.
            throw new MediaDrmCallbackException(originalRouteStep, Objects.requireNonNull(statsDataSource.getLastOpenedUri()), statsDataSource.getResponseHeaders(), statsDataSource.getBytesRead(), e);
        }
    }

    public static DispatchHelper getInstance() {
        if (instance == null) {
            instance = new DispatchHelper(15);
        }
        return instance;
    }

    /**
     * Reads flag under the lock on source so that it sees updates made by enqueueRunnable and
     * runNextTask.
     */
    public final boolean isFlagSet() {
        boolean value;
        synchronized (source) {
            value = this.flag;
        }
        return value;
    }

    /**
     * Transposes the square matrix in place: for each pair above the diagonal whose bits differ,
     * flipping both bits swaps them, and equal pairs are left alone.
     */
    public final void transposeMatrix() {
        for (int x = 0; x < ((BitMatrix) source).getWidth(); x++) {
            for (int y = x + 1; y < ((BitMatrix) source).getHeight(); y++) {
                if (((BitMatrix) source).get(x, y) != ((BitMatrix) source).get(y, x)) {
                    ((BitMatrix) source).flip(y, x);
                    ((BitMatrix) source).flip(x, y);
                }
            }
        }
    }

    /**
     * Reads the two 15-bit copies of the format bits and decodes them, caching the result in
     * holder so later calls and applyMaskPattern reuse it.
     */
    public final FormatInformation readFormatInformation() {
        try {
            FormatInformation cached = (FormatInformation) this.holder;
            if (cached != null) {
                return cached;
            }
            int mirroredVersion = 0;
            int maskedVersion = 0;
            // First copy: x 0..5 on row 8, then (7,8), (8,8), (8,7), then y 5..0 in column 8,
            // which gives 6+3+6 = 15 bits, the first read ending up highest.
            for (int x = 0; x < 6; x++) {
                maskedVersion = accumulateBit(x, 8, maskedVersion);
            }
            maskedVersion = accumulateBit(8, 7, accumulateBit(8, 8, accumulateBit(7, 8, maskedVersion)));
            for (int y = 5; y >= 0; y--) {
                maskedVersion = accumulateBit(8, y, maskedVersion);
            }
            // Second copy: 7 bits up column 8 from the bottom edge, then 8 bits along row 8 ending
            // at the right edge, 15 bits in all.
            int dimension = ((BitMatrix) source).getHeight();
            int minY = dimension - 7;
            for (int y2 = dimension - 1; y2 >= minY; y2--) {
                mirroredVersion = accumulateBit(8, y2, mirroredVersion);
            }
            for (int x2 = dimension - 8; x2 < dimension; x2++) {
                mirroredVersion = accumulateBit(x2, 8, mirroredVersion);
            }
            FormatInformation decode = FormatInformation.decode(maskedVersion, mirroredVersion);
            // If neither copy decodes, both are retried XORed with the same constant before giving
            // up.
            if (decode == null) {
                decode = FormatInformation.decode(maskedVersion ^ 21522, mirroredVersion ^ 21522);
            }
            // A null result is stored too, but the cache check only returns non-null values, so a
            // failed decode is retried on the next call.
            this.holder = decode;
            if (decode == null) {
                throw DecodeException.create();
            }
            return decode;
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw statement is never reached; it is there
            // only so the compiler knows the method ends here.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Finds the symbol version, caching a decoded version in target; small versions come straight
     * from the dimension and are not cached.
     */
    public final Version readVersionInformation() {
        try {
            Version cached = (Version) this.target;
            if (cached != null) {
                return cached;
            }
            int dimension = ((BitMatrix) source).getHeight();
            // Example: dimension 21 gives (21-17)/4 = 1, and 45 gives 7, which has to be read from
            // the version blocks.
            int provisionalVersion = (dimension - 17) / 4;
            if (provisionalVersion <= 6) {
                return Version.forNumber(provisionalVersion);
            }
            // Each 6x3 version block lies in the three rows or columns from dimension-11 to
            // dimension-9, so 18 bits are read.
            int minIndex = dimension - 11;
            int x = 5;
            int mirroredBits = 0;
            int versionBits = 0;
            for (int y = 5; y >= 0; y--) {
                for (int i = dimension - 9; i >= minIndex; i--) {
                    versionBits = accumulateBit(i, y, versionBits);
                }
            }
            Version decodedVersion = Version.decodeVersion(versionBits);
            // A decoded version is accepted only if its size, 4*version+17, matches the actual
            // dimension; otherwise the second block is tried.
            if (decodedVersion != null && decodedVersion.versionNumber * 4 + 17 == dimension) {
                this.target = decodedVersion;
                return decodedVersion;
            }
            for (; x >= 0; x--) {
                for (int j = dimension - 9; j >= minIndex; j--) {
                    mirroredBits = accumulateBit(x, j, mirroredBits);
                }
            }
            Version mirroredVersion = Version.decodeVersion(mirroredBits);
            if (mirroredVersion == null || mirroredVersion.versionNumber * 4 + 17 != dimension) {
                throw DecodeException.create();
            }
            this.target = mirroredVersion;
            return mirroredVersion;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Does nothing until readFormatInformation has stored a result in holder; then it uses that
     * result's mask index to unmask the whole matrix.
     */
    public final void applyMaskPattern() {
        if ((FormatInformation) this.holder == null) {
            return;
        }
        DataMask dataMask = DataMask.values()[((FormatInformation) this.holder).maskIndex];
        BitMatrix bitMatrix = (BitMatrix) source;
        dataMask.unmaskBitMatrix(bitMatrix, bitMatrix.getHeight());
    }

    /**
     * Removes an attached node from the set; when flag is set it also removes the node's depth
     * entry and checks that the set and the map agreed.
     */
    public final boolean removeNode(androidx.compose.ui.node.LayoutNode node) {
        NullChecks.checkParameterNotNull("node", node);
        if (!node.isAttached()) {
            throw new IllegalStateException("Check failed.".toString());
        }
        boolean remove = ((TreeSet) this.holder).remove(node);
        if (this.flag) {
            Integer num = (Integer) ((Map) ((Lazy) this.source).getValue()).remove(node);
            if (remove) {
                int depth = node.getDepth$ui_release();
                // The depth recorded by addNode must equal the current depth, so a node whose
                // depth changed while it was in the set fails the check.
                if (num == null || num.intValue() != depth) {
                    throw new IllegalStateException("Check failed.".toString());
                }
            } else if (num != null) {
                throw new IllegalStateException("Check failed.".toString());
            }
        }
        return remove;
    }

    /**
     * Opens the permission activity over the current activity only when every gate passes and the
     * activity is not an ExcludedActivity.
     */
    public final void requestPermissionIfNeeded() {
        if (!k2_2.q().m && !k2_2.q().n && isSpatializerEnabled()) {
            Activity currentActivity = ActivityTracker.INSTANCE.getCurrentActivity();
            if (currentActivity != null && !(currentActivity instanceof ExcludedActivity)) {
                SessionProvider.getInstance().getClass();
                if (SessionProvider.isSessionActive() && SdkStateHolder.getInstance().getState() == SdkState.ENABLED && !com.bumptech.glide.d_2.I()) {
                    currentActivity.startActivity(new Intent(currentActivity, RequestPermissionActivity.class));
                    // Passing zero for both animations shows the new activity without a
                    // transition.
                    currentActivity.overridePendingTransition(0, 0);
                }
            }
        }
    }

    /**
     * Serial queue for mode 11: the first caller sets flag and runs its task at once, and callers
     * arriving while flag is set are queued together with their executor.
     */
    public final void enqueueRunnable(Runnable runnable, Executor executor) {
        synchronized (this.source) {
            if (this.flag) {
                ((Queue) this.target).add(new ExecutorTask(executor, runnable));
                return;
            }
            this.flag = true;
        }
        // Called outside the lock so the executor is not invoked while source is held.
        executeOnExecutor(runnable, executor);
    }

    /**
     * Subscribes only while target is null, so repeated calls from the constructor and onResume
     * create just one subscription.
     */
    public final void initDisposable() {
        Disposable subscription = (Disposable) this.target;
        if (subscription == null) {
            this.target = NetworkType.getInstance().subscribe(new TaskCallback(0, this));
        }
    }

    /**
     * Synchronized on the instance, the same lock onLoadData uses to clear the state.
     */
    public final synchronized DelegateState getDelegate() {
        return (DelegateState) this.target;
    }

    /**
     * Starts the next queued task, or clears flag when the queue is empty so that the next
     * enqueueRunnable runs its task directly.
     */
    public final void runNextTask() {
        ExecutorTask executorTask;
        synchronized (this.source) {
            if (((Queue) this.target).isEmpty()) {
                flag = false;
                return;
            }
            executorTask = (ExecutorTask) ((Queue) this.target).remove();
        }
        Executor executor = executorTask.executor;
        executeOnExecutor(executorTask.runnable, executor);
    }

    /**
     * Wraps the runnable in an ActionTask that holds this helper and hands it to the executor.
     */
    public final void executeOnExecutor(Runnable runnable, Executor executor) {
        ActionTask actionTask = new ActionTask(this, runnable, 8);
        try {
            executor.execute(actionTask);
        } catch (RejectedExecutionException e) {
            runNextTask();
            return;
        }
    }

    /**
     * Removes the network callback that register added, using the ConnectivityManager supplied by
     * target.
     */
    @Override
    public final void unregister() {
        ((ConnectivityManager) ((GlideSupplier) this.target).get()).unregisterNetworkCallback((ConnectivityManager.NetworkCallback) this.holder);
    }

    @Override
    public final void onPause() {
    }

    /**
     * Adds j to the total frame time; FrameStats exists only after applyPendingFrame has run in
     * mode 13, so earlier calls are ignored.
     */
    @Override
    public final void recordFrameDrop(long j) {
        FrameStats stats = (FrameStats) this.holder;
        if (stats != null) {
            stats.totalFrameTime += j;
            FeatureFlags featureFlags = (FeatureFlags) this.source;
            if (featureFlags != null) {
                float threshold = 250000.0f;
                SettingsStore settings = featureFlags.settings;
                if (settings != null) {
                    // The threshold defaults to 250000 and can be overridden by the settings
                    // store. Example: j=300000 with the default is added to both the total and
                    // largeDropTime.
                    threshold = settings.getFloat("UI_TRACE_LARGE_DROP_THRESHOLD", 250000.0f);
                }
                if (((float) j) > threshold) {
                    ((FrameStats) this.holder).largeDropTime += j;
                }
            }
        }
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onCreate() {
    }

    @Override
    public final void onResume() {
        if (isSpatializerEnabled() && !k2_2.q().r) {
            initDisposable();
            // Handler() binds to the calling thread's looper, so onResume must run on a looper
            // thread.
            new Handler().postDelayed(new BackgroundTask(12), 700L);
        }
    }

    /**
     * Builds the Glide registry; flag marks the build as in progress so a re-entrant call fails
     * fast instead of recursing.
     */
    @Override
    public final Object get() {
        if (flag) {
            throw new IllegalStateException("Recursive Registry initialization! In your AppGlideModule and LibraryGlideModules, Make sure you're using the provided Registry rather calling glide.getRegistry()!");
        }
        Trace.beginSection("Glide registry");
        flag = true;
        try {
            return com.bumptech.glide.e_2.h((com.bumptech.glide.Glide) source, (List) target);
        } finally {
            // Reset in finally so a failed build does not block later calls, and the trace section
            // is always closed.
            flag = false;
            Trace.endSection();
        }
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final boolean register() {
        // Records whether an active network exists at registration time before callbacks begin to
        // arrive.
        this.flag = ((ConnectivityManager) ((GlideSupplier) this.target).get()).getActiveNetwork() != null;
        try {
            ((ConnectivityManager) ((GlideSupplier) this.target).get()).registerDefaultNetworkCallback((ConnectivityManager.NetworkCallback) this.holder);
            return true;
        } catch (RuntimeException e) {
            // A registration failure is logged only when the tag is loggable at that level, and
            // then reported by returning false.
            if (Log.isLoggable("ConnectivityMonitor", 5)) {
                Log.w("ConnectivityMonitor", "Failed to register callback", e);
            }
            return false;
        }
    }

    /**
     * Takes the current delegate value and flag under the instance lock and clears both stored
     * values, so each value is handed to the loader only once.
     */
    @Override
    public final void onLoadData(LoadTarget loadTarget, Object obj) {
        LoadPayload payload = (LoadPayload) loadTarget;
        ErrorHandler errorHandler = (ErrorHandler) obj;
        DelegateValue value;
        boolean currentFlag;
        synchronized (this) {
            value = ((DelegateState) this.target).currentValue;
            currentFlag = this.flag;
            DelegateState state = (DelegateState) this.target;
            state.pendingValue = null;
            state.currentValue = null;
        }
        // With no value, the handler gets false and the loader is not called.
        if (value == null) {
            errorHandler.onResult(Boolean.valueOf(false));
            return;
        }
        ((DefaultLoader) this.source).load(payload, value, currentFlag, errorHandler);
    }

    /**
     * Mode 13 starts frame tracking once: it creates FrameStats, resets the last frame time and
     * posts the frame callback. Other modes post a PendingTask to the front of the main queue,
     * once, below API Q, and only when listener slot 1 holds a real listener.
     */
    public final void applyPendingFrame() {
        switch (mode) {
            case 13:
                if (!this.flag) {
                    this.flag = true;
                    this.holder = new FrameStats(4);
                    FrameCallbackHolder frameCallback = (FrameCallbackHolder) this.target;
                    frameCallback.lastFrameTime = -1L;
                    frameCallback.choreographer.postFrameCallback(frameCallback);
                }
                return;
            default:
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && !(((LifecycleListener[]) this.source)[1] instanceof PlaceholderListener) && !this.flag) {
                    this.flag = true;
                    new Handler(Looper.getMainLooper()).postAtFrontOfQueue(new PendingTask(18, this));
                }
                return;
        }
    }

    /**
     * Ends an edit without success: an LRU editor (mode 3) goes through commit, and other modes
     * complete the DiskCache edit with false.
     */
    public final void commitOrAbort() {
        switch (this.mode) {
            case 3:
                commit(false);
                return;
            default:
                DiskCache.completeEdit((DiskCache) this.holder, this, false);
                return;
        }
    }

    /**
     * Adds an attached node to the set; when flag is set it records the node's depth on first
     * insert or checks it against the recorded depth.
     */
    public final void addNode(androidx.compose.ui.node.LayoutNode node) {
        NullChecks.checkParameterNotNull("node", node);
        if (!node.isAttached()) {
            throw new IllegalStateException("Check failed.".toString());
        }
        if (this.flag) {
            Integer num = (Integer) ((Map) ((Lazy) this.source).getValue()).get(node);
            if (num == null) {
                ((Map) ((Lazy) this.source).getValue()).put(node, Integer.valueOf(node.getDepth$ui_release()));
            } else if (num.intValue() != node.getDepth$ui_release()) {
                throw new IllegalStateException("Check failed.".toString());
            }
        }
        ((TreeSet) this.holder).add(node);
    }

    /**
     * Asks the spatializer whether 16-bit PCM with this channel layout and the given attributes
     * can be spatialized.
     */
    public final boolean canSpatialize(Format format, AudioConfig audioConfig) {
        boolean isJoc = "audio/eac3-joc".equals(format.sampleMimeType);
        int channelCount = format.channelCount;
        // For E-AC-3 JOC, a reported 16 channels is treated as 12 when building the channel mask.
        int channels = isJoc && channelCount == 16 ? 12 : channelCount;
        AudioFormat.Builder builder = new AudioFormat.Builder().setEncoding(2).setChannelMask(Util.getAudioTrackChannelConfig(channels));
        int sampleRate = format.sampleRate;
        // A sample rate of -1 means unknown and is not set on the builder.
        if (sampleRate != -1) {
            builder.setSampleRate(sampleRate);
        }
        return ((Spatializer) this.source).canBeSpatialized((AudioAttributes) audioConfig.getAttributes().attributes, builder.build());
    }

    /**
     * Closes this LRU editor under the cache lock; the edit is completed only if this editor is
     * still the entry's current editor, and the editor is marked closed in either case, so a
     * second call throws.
     */
    public final void commit(boolean success) {
        LruDiskCache cache = (LruDiskCache) this.holder;
        synchronized (cache) {
            if (this.flag) {
                throw new IllegalStateException("editor is closed".toString());
            }
            if (NullChecks.areEqual(((LruEntry) this.source).currentEditor, this)) {
                LruDiskCache.completeEdit(cache, this, success);
            }
            this.flag = true;
        }
    }

    /**
     * Tests membership in the set and, when flag is set, checks that the depth map agrees.
     */
    public final boolean containsNode(androidx.compose.ui.node.LayoutNode node) {
        NullChecks.checkParameterNotNull("node", node);
        boolean contains = ((TreeSet) this.holder).contains(node);
        if (this.flag && contains != ((Map) ((Lazy) this.source).getValue()).containsKey(node)) {
            throw new IllegalStateException("Check failed.".toString());
        }
        return contains;
    }

    /**
     * Shifts the bit at the given position onto {@code bits}; when {@link #flag} is set the matrix is read transposed.
     */
    public final int accumulateBit(int x, int y, int bits) {
        // Shifts bits left and sets the low bit when the module is dark. Example: bits 0b101 with
        // a dark module gives 0b1011 = 11. With flag set, (x, y) is read as (y, x).
        return (this.flag ? ((BitMatrix) this.source).get(y, x) : ((BitMatrix) this.source).get(x, y)) ? (bits << 1) | 1 : bits << 1;
    }

    /**
     * Registers at most one listener: both fields must still be null, and the handler built on the
     * looper is passed in the executor position.
     */
    public final void registerSpatializerListener(SpatializerListener spatializerListener, Looper looper) {
        if ((Spatializer.OnSpatializerStateChangedListener) this.holder == null && (Handler) this.target == null) {
            this.holder = new SpatializerListenerImpl(spatializerListener);
            Handler handler = new Handler(looper);
            this.target = handler;
            ((Spatializer) this.source).addOnSpatializerStateChangedListener(new MessageCallback(1, handler), (Spatializer.OnSpatializerStateChangedListener) this.holder);
        }
    }

    public final byte[] getKeyRequestBytes(UUID uuid, ExoMediaDrm.KeyRequest keyRequest) throws MediaDrmCallbackException {
        String url = keyRequest.getLicenseServerUrl();
        // The default URL in target replaces the request's URL when forcing is on or when the
        // request has none.
        if (this.flag || TextUtils.isEmpty(url)) {
            url = (String) this.target;
        }
        if (!TextUtils.isEmpty(url)) {
            HashMap hashMap = new HashMap();
            UUID playReadyUuid = C.PLAYREADY_UUID;
            // PlayReady uses XML plus a SOAPAction header, ClearKey uses JSON, and any other
            // scheme gets an octet stream.
            hashMap.put("Content-Type", playReadyUuid.equals(uuid) ? "text/xml" : C.CLEARKEY_UUID.equals(uuid) ? "application/json" : "application/octet-stream");
            if (playReadyUuid.equals(uuid)) {
                hashMap.put("SOAPAction", "http://schemas.microsoft.com/DRM/2007/03/protocols/AcquireLicense");
            }
            Map<String, String> map = (Map) this.holder;
            // Caller headers are copied under the map's own lock and added last, so they override
            // the defaults with the same name.
            synchronized (map) {
                hashMap.putAll((Map) this.holder);
            }
            return fetchWithRedirects((DataSource.Factory) this.source, url, keyRequest.getData(), hashMap);
        }
        // With no URL at all, a MediaDrmCallbackException is thrown for an empty URI with no bytes
        // read.
        Map emptyHeaders = Collections.emptyMap();
        Uri uri = Uri.EMPTY;
        Preconditions.checkNotNull(uri, "The uri must be set.");
        DataSpec routeStep = new DataSpec.Builder().setUri(uri).build();
        ImmutableMap responseHeaders = ImmutableMap.of();
        IllegalStateException cause = new IllegalStateException("No license URL");
        throw new MediaDrmCallbackException(routeStep, uri, responseHeaders, 0L, cause);
    }

    public final String toString() {
        switch (this.mode) {
            case 2:
                String text = ((TreeSet) this.holder).toString();
                // Mode 2 prints the node set; other modes fall back to Object's form.
                NullChecks.throwNpeNotNullMessage("set.toString()", text);
                return text;
            default:
                return super.toString();
        }
    }

    public final byte[] getProvisionRequest(ExoMediaDrm.ProvisionRequest provisionRequest) throws MediaDrmCallbackException {
        // The request data is appended to the default URL as a UTF-8 query parameter, and the
        // request is sent with no body and no extra headers.
        String url = provisionRequest.getDefaultUrl() + "&signedRequest=" + Util.fromUtf8Bytes(provisionRequest.getData());
        return fetchWithRedirects((DataSource.Factory) this.source, url, null, Collections.emptyMap());
    }

    /**
     * Marks value index as written and returns its dirty file, creating an empty file first if it
     * does not exist; target has two slots, so index must be 0 or 1.
     */
    public final ProgressViewHolder getWritableValue(int index) {
        LruDiskCache cache = (LruDiskCache) this.holder;
        ProgressViewHolder result;
        synchronized (cache) {
            if (this.flag) {
                throw new IllegalStateException("editor is closed".toString());
            }
            ((boolean[]) this.target)[index] = true;
            Object file = ((LruEntry) this.source).dirtyFiles.get(index);
            CacheFileSystem fileSystem = cache.fileSystem;
            ProgressViewHolder path = (ProgressViewHolder) file;
            if (!fileSystem.exists(path)) {
                Closeables.closeQuietly(fileSystem.create(path));
            }
            result = (ProgressViewHolder) file;
        }
        return result;
    }

    /**
     * Only the entry's current editor may get the file; the written mark is set only for an entry
     * that is not yet readable, matching the constructor, which allocates target only then.
     */
    public final File getTempFile() {
        File file;
        synchronized ((DiskCache) this.holder) {
            CacheEntry entry = (CacheEntry) this.source;
            if (entry.currentEditor != this) {
                throw new IllegalStateException();
            }
            if (!entry.readable) {
                ((boolean[]) this.target)[0] = true;
            }
            file = entry.files[0];
            ((DiskCache) this.holder).directory.mkdirs();
        }
        return file;
    }

    /**
     * Mode 8 asks the wrapped Spatializer, and every other mode reads a shared setting.
     */
    public final boolean isSpatializerEnabled() {
        switch (mode) {
            case 8:
                return ((Spatializer) this.source).isEnabled();
            default:
                return k2_2.q().p;
        }
    }

    /**
     * Modes 9, 11, 13 and 15 get their own setup; any other value gets a lock object, two lists
     * and flag set to true.
     */
    public DispatchHelper(int mode) {
        this.mode = mode;
        if (mode != 9) {
            if (mode != 11) {
                if (mode != 13) {
                    if (mode != 15) {
                        this.source = new Object();
                        this.target = new ArrayList<>();
                        this.holder = new ArrayList<>();
                        this.flag = true;
                        return;
                    }
                    this.holder = null;
                    this.flag = false;
                    this.source = new CallbackState();
                    // The subscription goes into target; holder then gets an EventSubscriber that
                    // is started right away.
                    initDisposable();
                    if ((EventSubscriber) this.holder == null) {
                        EventSubscriber subscriber = Subscribers.create(this);
                        this.holder = subscriber;
                        subscriber.start();
                    }
                    return;
                }
                FeatureFlags featureFlags = ServiceLocator.getCacheManager();
                this.source = featureFlags;
                SettingsStore settings = featureFlags.settings;
                // The frame callback uses a small-drop threshold of 16700 unless the settings
                // store overrides it.
                this.target = ServiceLocator.createFrameCallback(this, settings != null ? settings.getFloat("UI_TRACE_SMALL_DROP_THRESHOLD", 16700.0F) : 16700.0F);
                this.flag = false;
                return;
            }
            // Mode 11 state: source is the queue lock, target the pending task queue, and flag
            // starts false so the first task runs at once.
            this.source = new Object();
            this.target = new ArrayDeque<>();
            this.holder = new AtomicReference<>();
            return;
        }
        this.source = new float[16];
        this.target = new float[16];
        this.holder = new com.google.android.exoplayer2.util.TimedValueQueue<>();
    }

    public DispatchHelper(Spatializer spatializer) {
        this.mode = 8;
        this.source = spatializer;
        // flag records whether the device reports any immersive audio level other than zero.
        this.flag = spatializer.getImmersiveAudioLevel() != 0;
    }

    public DispatchHelper(DiskCache cache, CacheEntry entry) {
        this.mode = 5;
        this.holder = cache;
        this.source = entry;
        // Per-value written flags are needed only while the entry is not yet readable.
        this.target = entry.readable ? null : new boolean[cache.valueCount];
    }

    /**
     * The int argument is ignored.
     */
    public DispatchHelper(DiskCache cache, CacheEntry entry, int unused) {
        this(cache, entry);
    }

    public DispatchHelper(com.bumptech.glide.Glide glide, ArrayList modules, GeneratedModule generatedModule) {
        this.mode = 4;
        this.source = glide;
        this.target = modules;
        this.holder = generatedModule;
    }

    public DispatchHelper(BitMatrix bitMatrix) {
        try {
            this.mode = 12;
            int dimension = bitMatrix.getHeight();
            // The side must be at least 21 and one more than a multiple of 4. Example: 21 and 25
            // pass, while 22 and 17 throw.
            if (dimension < 21 || (dimension & 3) != 1) {
                throw DecodeException.create();
            }
            this.source = bitMatrix;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public DispatchHelper(String defaultLicenseUrl, boolean forceDefaultLicenseUrl, HttpDataSource.Factory dataSourceFactory) {
        this.mode = 7;
        // Forcing the default URL requires that URL to be non-empty.
        Preconditions.checkArgument(!forceDefaultLicenseUrl || !TextUtils.isEmpty(defaultLicenseUrl));
        this.source = dataSourceFactory;
        this.target = defaultLicenseUrl;
        this.flag = forceDefaultLicenseUrl;
        this.holder = new HashMap<>();
    }

    public DispatchHelper(LoadRequest loadRequest, DelegateState delegateState) {
        DefaultLoader loader = DefaultLoader.INSTANCE;
        this.mode = 10;
        this.holder = loadRequest;
        // flag starts true and is passed to the loader by onLoadData.
        this.flag = true;
        this.target = delegateState;
        this.source = loader;
    }

    public DispatchHelper(SourceConfig sourceConfig, com.bumptech.glide.manager.ConnectivityMonitor.ConnectivityListener listener) {
        this.mode = 6;
        // The callback is later registered and unregistered through the ConnectivityManager that
        // target supplies.
        this.holder = new NetworkCallbackImpl(1, this);
        this.target = sourceConfig;
        this.source = listener;
    }

    public DispatchHelper(LruDiskCache cache, LruEntry entry) {
        this.mode = 3;
        this.holder = cache;
        this.source = entry;
        // One written flag for each of the two values handled by getWritableValue.
        this.target = new boolean[2];
    }

    public DispatchHelper(TraceSource traceSource, TraceListener traceListener) {
        this.mode = 14;
        this.source = new LifecycleListener[11];
        this.flag = false;
        this.target = traceSource;
        this.holder = traceListener;
        // All 11 slots share one PlaceholderListener, and applyPendingFrame treats slot 1 as unset
        // while it is a placeholder.
        Arrays.fill((Object[]) this.source, new PlaceholderListener());
    }

    /**
     * Throws any Throwable, including checked ones, without declaring it, because the cast to T is
     * unchecked; it never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
