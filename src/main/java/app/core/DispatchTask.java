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
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.SessionConfig.SessionError;
import androidx.camera.view.PreviewView;
import androidx.fragment.app.t1_2;
import androidx.profileinstaller.ProfileInstallerInitializer;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Future;

import app.camera.CameraInfoHolder;
import androidx.camera.core.ImageCaptureException;
import app.reactive.NullChecks;
import androidx.camera.core.Logger;
import app.core3.SdkUtils;
import com.google.android.exoplayer2.source.MediaPeriodId;
import app.dispatch3.TaggedDispatcher;
import app.dispatch5.ProcessingRequest;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.os.HandlerCompat;
import app.parcel.ParcelWriter;
import app.player.MediaPeriodHolder;
import app.player.MediaPeriodInfo;
import app.player.PlayerCore;
import app.player.PlayerUpdate;
import app.player.Timeline;
import app.player.TimelineImpl;
import app.player.TimelineWindow;
import app.preview.PreviewSurfaceImpl;
import app.preview.SurfaceViewHolder;
import app.preview.SurfaceViewImpl;
import app.processing.ProcessingTarget;
import app.render.ValueHelpers;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;
import app.surface.CancellableTask;
import app.tagging.ViewTagger;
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
            case 7:
                SessionConfig.ErrorListener listener = (SessionConfig.ErrorListener) this.first;
                SessionError sessionError = SessionError.SESSION_ERROR_SURFACE_NEEDS_RESET;
                listener.onError((SessionConfig) this.second, sessionError);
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
            case 17:
                ValueHelpers.ensureNullObject(this.first);
                throw null;
            case 18:
                ValueHelpers.ensureNullObject(this.first);
                throw null;
            case 20:
                MultiTypeHandler multiTypeHandler = (MultiTypeHandler) this.first;
                androidx.camera.core.SurfaceRequest cameraInfoHolder = (androidx.camera.core.SurfaceRequest) this.second;
                ((PreviewView) multiTypeHandler.target).getSurfaceProvider().onSurfaceRequested(cameraInfoHolder);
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
