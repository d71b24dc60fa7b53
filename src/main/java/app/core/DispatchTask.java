package app.core;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.view.View;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.e1_2;
import androidx.camera.core.impl.g1_2;
import androidx.camera.view.PreviewView;
import androidx.fragment.app.t1_2;
import androidx.profileinstaller.ProfileInstallerInitializer;

import com.google.android.gms.internal.measurement.e2_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Future;

import app.dispatch.DispatchAdapter;
import app.camera.CameraInfoHolder;
import androidx.camera.core.ImageCaptureException;
import app.reactive.NullChecks;
import app.completion.CompletionCallback;
import app.concurrent.FutureAdapters;
import androidx.camera.core.Logger;
import app.core3.SdkUtils;
import com.google.android.exoplayer2.source.MediaPeriodId;
import app.dispatch3.TaggedDispatcher;
import app.dispatch5.ProcessingRequest;
import app.replay.ErrorListener;
import androidx.core.content.res.ResourcesCompat;
import app.futures.ChainedFuture;
import app.futures.FutureCallbackWrapper;
import app.futures.FutureChain;
import app.futures.Futures;
import androidx.core.os.HandlerCompat;
import app.parcel.ParcelWriter;
import app.pending.PendingFuture;
import app.player.MediaPeriodHolder;
import app.player.MediaPeriodInfo;
import app.player.PlayerCore;
import app.player.PlayerUpdate;
import app.player.Timeline;
import app.player.TimelineImpl;
import app.player.TimelineWindow;
import app.preview.CameraState;
import app.preview.PreviewSurfaceImpl;
import app.preview.SurfaceViewHolder;
import app.preview.SurfaceViewImpl;
import app.processing.ProcessingTarget;
import app.render.ValueHelpers;
import app.state.SessionStateTask;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;
import app.surface.CancellableTask;
import app.tagging.ViewTagger;
import app.task.CameraSession;
import app.task.CaptureCallbacks;
import app.task.CaptureListener;
import app.task.CaptureRegistry;
import app.task.RetryTask;
import app.task.SessionRunnable;
import app.task.SurfaceHolder;
import app.task.UseCaseLifecycle;
import app.view.MultiTypeHandler;

/**
 * Runs one of many small jobs picked by taskId; first and second are cast per case, so the pair
 * passed in must match the id or a ClassCastException follows.
 */
public final class DispatchTask implements Runnable {
    public final Object first;
    public final Object second;
    public final int taskId;

    public DispatchTask(Object first, int taskId, Object second) {
        this.taskId = taskId;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        int i = this.taskId;
        boolean changed = true;
        int index = 0;
        switch (i) {
            case 0:
                SerialExecutor serialExecutor = (SerialExecutor) this.first;
                Runnable runnable = (Runnable) this.second;
                // The finally starts the next queued task even if this one throws; without it the
                // executor's active slot would stay set and the queue would stall.
                try {
                    runnable.run();
                } finally {
                    serialExecutor.drainQueue();
                }
                break;
            case 1:
                CameraSession cameraSession = (CameraSession) this.first;
                CompletionCallback completionCallback = (CompletionCallback) this.second;
                Futures.addCallback(true, FutureAdapters.adapt(new SessionRunnable(cameraSession.getTimeout(), cameraSession)), completionCallback, SdkUtils.getPrimaryInstance());
                break;
            case 2:
                CameraSession cameraSession2 = (CameraSession) this.first;
                androidx.camera.core.impl.h_2 captureCallback = (androidx.camera.core.impl.h_2) this.second;
                // The callback is removed from both the listener set and the keyed map so neither
                // keeps it reachable.
                CaptureCallbacks captureCallbacks = cameraSession2.callbacks;
                ((Set) captureCallbacks.listeners).remove(captureCallback);
                ((Map) captureCallbacks.byKey).remove(captureCallback);
                break;
            case 3:
                ((androidx.camera.core.impl.h_2) this.first).c((DispatchAdapter) this.second);
                break;
            case 4:
                ((androidx.camera.core.impl.h_2) this.first).b((ErrorListener) this.second);
                break;
            case 5:
                CaptureRegistry captureRegistry = (CaptureRegistry) this.first;
                TotalCaptureResult totalCaptureResult = (TotalCaptureResult) this.second;
                int registryCount = CaptureRegistry.count;
                captureRegistry.getClass();
                // Matches are gathered first and removed afterwards, because removing from the set
                // while iterating it would throw ConcurrentModificationException.
                HashSet hashSet = new HashSet();
                Set listeners = (Set) captureRegistry.listeners;
                for (CaptureListener captureListener : (Set<CaptureListener>) listeners) {
                    if (captureListener.matches(totalCaptureResult)) {
                        hashSet.add(captureListener);
                    }
                }
                if (!hashSet.isEmpty()) {
                    listeners.removeAll(hashSet);
                }
                break;
            case 6:
                UseCaseLifecycle useCaseLifecycle = (UseCaseLifecycle) this.first;
                String useCaseId = (String) this.second;
                useCaseLifecycle.getClass();
                // The use case is removed before update() so the update sees it as gone.
                useCaseLifecycle.log("Use case " + useCaseId + " INACTIVE", null);
                useCaseLifecycle.session.removeUseCase(useCaseId);
                useCaseLifecycle.update();
                break;
            case 7:
                e1_2 listener = (e1_2) this.first;
                g1_2 sessionError = g1_2.SESSION_ERROR_SURFACE_NEEDS_RESET;
                listener.a();
                break;
            // The Surface is released before the SurfaceTexture it draws into.
            case 8:
                ((Surface) this.first).release();
                ((SurfaceTexture) this.second).release();
                break;
            case 11:
                ValueHelpers.ensureNullObject(this.first);
                // Always throws, so there is no fall-through into the next case.
                throw null;
            case 12:
                ProcessingTarget processingTarget = (ProcessingTarget) this.first;
                ProcessingRequest processingRequest = (ProcessingRequest) this.second;
                processingTarget.getClass();
                processingRequest.getClass();
                try {
                    throw null;
                } catch (RuntimeException e) {
                    // Any failure is reported on the main handler as a ProcessingException through
                    // job 11.
                    SdkUtils.getMainHandlerDispatcher().execute(new DispatchTask(null, 11, new ImageCaptureException(0, "Processing failed.", e)));
                    break;
                }
            case 14:
                DeferrableSurface deferrableSurface = (DeferrableSurface) this.first;
                String stackTrace = (String) this.second;
                Size size = DeferrableSurface.g;
                deferrableSurface.getClass();
                try {
                    // get() blocks until termination completes; if it completed with an error, the
                    // passed-in stack trace is logged and an IllegalArgumentException is thrown
                    // under the lock.
                    deferrableSurface.e.get();
                    deferrableSurface.e(DeferrableSurface.j.decrementAndGet(), DeferrableSurface.i.get(), "Surface terminated");
                    break;
                } catch (Exception e) {
                    Logger.e("DeferrableSurface", "Unexpected surface termination for " + deferrableSurface + "\nStack Trace:\n" + stackTrace);
                    synchronized (deferrableSurface.a) {
                        throw new IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", deferrableSurface, Boolean.valueOf(deferrableSurface.c), Integer.valueOf(deferrableSurface.b)), e);
                    }
                }
            case 15:
                e2_2 holder = (e2_2) this.first;
                ((androidx.lifecycle.g0_2) holder.b).i((androidx.camera.core.impl.s0_2) this.second);
                break;
            case 16:
                androidx.camera.core.impl.s0_2 observerWrapper = (androidx.camera.core.impl.s0_2) this.first;
                androidx.camera.core.impl.t0_2 stateEvent = (androidx.camera.core.impl.t0_2) this.second;
                if (observerWrapper.a.get()) {
                    stateEvent.getClass();
                    SurfaceHolder surfaceHolder = observerWrapper.b;
                    surfaceHolder.getClass();
                    androidx.camera.core.impl.t_2 state = (androidx.camera.core.impl.t_2) stateEvent.a;
                    // Any closing or released state cancels a pending open chain without
                    // interrupting it, and clears the open flag so a later open can start again.
                    if (state == androidx.camera.core.impl.t_2.CLOSING || state == androidx.camera.core.impl.t_2.CLOSED
                            || state == androidx.camera.core.impl.t_2.RELEASING || state == androidx.camera.core.impl.t_2.RELEASED) {
                        surfaceHolder.setState(CameraState.IDLE);
                        if (surfaceHolder.open) {
                            surfaceHolder.open = false;
                            Future pendingFuture = (PendingFuture) surfaceHolder.pending;
                            if (pendingFuture != null) {
                                pendingFuture.cancel(false);
                                surfaceHolder.pending = null;
                            }
                        }
                    } else if ((state == androidx.camera.core.impl.t_2.OPENING || state == androidx.camera.core.impl.t_2.OPEN
                            || state == androidx.camera.core.impl.t_2.PENDING_OPEN) && !surfaceHolder.open) {
                        androidx.camera.core.impl.s_2 cameraInfo = (androidx.camera.core.impl.s_2) surfaceHolder.cameraInfo;
                        surfaceHolder.setState(CameraState.IDLE);
                        ArrayList arrayList = new ArrayList();
                        ChainedFuture chainedFuture = Futures.transform(Futures.transform(FutureChain.from(FutureAdapters.adapt(new CancellableTask(surfaceHolder, cameraInfo, arrayList, 1))), new TaggedDispatcher(3, surfaceHolder), SdkUtils.getPrimaryInstance()), new FutureCallbackWrapper(new RetryTask(17, surfaceHolder)), SdkUtils.getPrimaryInstance());
                        // The chain is stored before the listener is added, so a close arriving
                        // afterwards can cancel it.
                        surfaceHolder.pending = chainedFuture;
                        Futures.addListener(chainedFuture, new SessionStateTask(surfaceHolder, arrayList, cameraInfo, 4), SdkUtils.getPrimaryInstance());
                        surfaceHolder.open = true;
                    }
                }
                break;
            case 17:
                ValueHelpers.ensureNullObject(this.first);
                throw null;
            case 18:
                ValueHelpers.ensureNullObject(this.first);
                throw null;
            case 20:
                MultiTypeHandler multiTypeHandler = (MultiTypeHandler) this.first;
                CameraInfoHolder cameraInfoHolder = (CameraInfoHolder) this.second;
                ((PreviewView) multiTypeHandler.target).D.b(cameraInfoHolder);
                break;
            case 21:
                SurfaceViewHolder surfaceViewHolder = (SurfaceViewHolder) this.first;
                CameraInfoHolder cameraInfoHolder2 = (CameraInfoHolder) this.second;
                SurfaceViewImpl surfaceViewImpl = surfaceViewHolder.surfaceImpl;
                surfaceViewImpl.createSurface();
                surfaceViewImpl.request = cameraInfoHolder2;
                Size size2 = (Size) cameraInfoHolder2.resolution;
                surfaceViewImpl.size = size2;
                surfaceViewImpl.ready = false;
                // When not yet ready, the holder is fixed to the requested size and creation
                // finishes in a later callback.
                if (!surfaceViewImpl.isReady()) {
                    Logger.d("SurfaceViewImpl", "Wait for new Surface creation.");
                    surfaceViewImpl.surfaceHolder.surfaceView.getHolder().setFixedSize(size2.getWidth(), size2.getHeight());
                }
                break;
            case 22:
                PreviewSurfaceImpl previewSurfaceImpl = (PreviewSurfaceImpl) this.first;
                CameraInfoHolder cameraInfoHolder3 = (CameraInfoHolder) this.second;
                CameraInfoHolder currentRequest = previewSurfaceImpl.request;
                // The request is cleared only if it is this exact instance, so a newer request is
                // kept; the cancellable is cancelled either way.
                if (currentRequest != null && currentRequest == cameraInfoHolder3) {
                    previewSurfaceImpl.request = null;
                    previewSurfaceImpl.surfaceRef = null;
                }
                CancellableTask cancellableTask = previewSurfaceImpl.cancellable;
                if (cancellableTask != null) {
                    cancellableTask.cancel();
                    previewSurfaceImpl.cancellable = null;
                    break;
                }
                break;
            case 23:
                ViewTagger viewTagger = (ViewTagger) this.first;
                View[] views = (View[]) this.second;
                int timeKey = viewTagger.timeKey;
                // -1 means the key is unset and the tag is skipped; nanoTime gives a monotonic
                // stamp.
                if (timeKey != -1) {
                    for (View view : views) {
                        view.setTag(timeKey, Long.valueOf(System.nanoTime()));
                    }
                }
                int clearKey = viewTagger.clearKey;
                if (clearKey != -1) {
                    int length = views.length;
                    while (index < length) {
                        views[index].setTag(clearKey, null);
                        index++;
                    }
                }
                break;
            case 24:
                ((ResourcesCompat.FontCallback) this.first).onFontRetrieved((Typeface) this.second);
                break;
            case 25:
                EffectInfo transitionInfo = (androidx.fragment.app.g_2) this.first;
                t1_2 operation = (t1_2) this.second;
                NullChecks.checkParameterNotNull("$transitionInfo", transitionInfo);
                NullChecks.checkParameterNotNull("$operation", operation);
                transitionInfo.complete();
                // 2 is the verbose level, so the message is built only when verbose logging is on.
                if (Log.isLoggable("FragmentManager", 2)) {
                    Log.v("FragmentManager", "Transition for operation " + operation + " has completed");
                }
                break;
            case 27:
                String fragmentName = (String) this.first;
                Violation violation = (Violation) this.second;
                FragmentStrictMode.Policy policy = FragmentStrictMode.INSTANCE.getDefaultPolicy();
                NullChecks.checkParameterNotNull("$violation", violation);
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + fragmentName, violation);
                // Always throws the violation after logging it.
                throw violation;
            case 28:
                ProfileInstallerInitializer profileInstallerInitializer = (ProfileInstallerInitializer) this.first;
                Context context = (Context) this.second;
                profileInstallerInitializer.getClass();
                // From API 28 an async handler is used for the main looper.
                Handler handler = Build.VERSION.SDK_INT >= 28 ? HandlerCompat.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                // The delay is 5000 plus 0 to 999, so 5000 to 5999 ms.
                int jitter = new Random().nextInt(Math.max(1000, 1));
                handler.postDelayed(new StartupTask(context, 1), jitter + 5000);
                break;
            default:
                PlayerCore playerCore = (PlayerCore) this.first;
                PlayerUpdate playerUpdate = (PlayerUpdate) this.second;
                // Each update subtracts its count; the update is applied only when the pending
                // count reaches exactly 0, and the values carried so far are kept until then.
                int remaining = playerCore.pendingCount - playerUpdate.count;
                playerCore.pendingCount = remaining;
                if (playerUpdate.hasFirstValue) {
                    playerCore.firstValue = playerUpdate.firstValue;
                    playerCore.hasFirstValue = true;
                }
                if (playerUpdate.hasSecondValue) {
                    playerCore.secondValue = playerUpdate.secondValue;
                }
                if (remaining == 0) {
                    Timeline timeline = playerUpdate.info.timeline;
                    // This value is passed on unchanged whenever no new position is computed.
                    long position = -9223372036854775807L;
                    // A timeline that goes from non-empty to empty resets the cached index and
                    // position.
                    if (!playerCore.currentInfo.timeline.isEmpty() && timeline.isEmpty()) {
                        playerCore.cachedIndex = -1;
                        playerCore.cachedPosition = 0L;
                    }
                    if (!timeline.isEmpty()) {
                        List list = Arrays.asList(((TimelineImpl) timeline).timelines);
                        // There must be one timeline per holder before they are assigned by index.
                        ParcelWriter.check(list.size() == playerCore.holders.size());
                        for (int holderIndex = 0; holderIndex < list.size(); holderIndex++) {
                            ((MediaPeriodHolder) playerCore.holders.get(holderIndex)).timeline = (Timeline) list.get(holderIndex);
                        }
                    }
                    if (playerCore.hasFirstValue) {
                        // The same period at the same position counts as no change.
                        if (playerUpdate.info.periodId.equals(playerCore.currentInfo.periodId) && playerUpdate.info.startPosition == playerCore.currentInfo.position) {
                            changed = false;
                        }
                        if (changed) {
                            if (!timeline.isEmpty() && !playerUpdate.info.periodId.isAd()) {
                                MediaPeriodInfo mediaPeriodInfo = playerUpdate.info;
                                MediaPeriodId mediaPeriodId = mediaPeriodInfo.periodId;
                                long startPosition = mediaPeriodInfo.startPosition;
                                Object key = mediaPeriodId.periodUid;
                                TimelineWindow window = playerCore.window;
                                timeline.fillWindow(key, window);
                                // For example, a start position of 2000 and a window offset of 500
                                // give 2500.
                                position = startPosition + window.offset;
                            } else {
                                position = playerUpdate.info.startPosition;
                            }
                        }
                    } else {
                        changed = false;
                    }
                    // Cleared before applying so the next batch starts without a first value.
                    playerCore.hasFirstValue = false;
                    playerCore.applyUpdate(playerUpdate.info, 1, playerCore.secondValue, changed, playerCore.firstValue, position, -1, false);
                    break;
                }
                break;
        }
    }
}
