/*
 * A single Runnable type that carries two untyped operands and an integer kind, and run() casts
 * the operands according to the kind and performs one small deferred action. Kind 0 is the wrapper
 * that SerialExecutor queues so that finishing one task starts the next. Other kinds forward a
 * camera surface request, release a surface pair, stamp or clear view tags, deliver a font, raise
 * a fragment strict-mode violation, or schedule the delayed profile write through StartupTask.
 * Callers must pass operands of exactly the types the chosen kind casts to, or run() fails with a
 * ClassCastException.
 */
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
import androidx.profileinstaller.ProfileInstallerInitializer;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Future;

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
import app.processing.ProcessingTarget;
import app.render.ValueHelpers;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;
import app.tagging.ViewTagger;
import app.view.MultiTypeHandler;

public final class DispatchTask implements Runnable {
    /**
     * What first and second hold depends on taskId; for kind 0, first is the owning SerialExecutor
     * and second is the caller's Runnable.
     */
    public final Object first;
    public final Object second;
    public final int taskId;

    /**
     * The kind sits between the two operands in the argument list, so call sites read as (first,
     * kind, second).
     */
    public DispatchTask(Object first, int taskId, Object second) {
        this.taskId = taskId;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        int i = this.taskId;
        boolean changed = true;
        // Loop counter used only by the clearing pass of kind 23, which relies on it starting at
        // 0.
        int index = 0;
        switch (i) {
            case 0:
                SerialExecutor serialExecutor = (SerialExecutor) this.first;
                Runnable runnable = (Runnable) this.second;
                // The finally block hands control back to the executor even when the task throws,
                // so one failing task does not leave the executor's active slot set and stall
                // every later queued task.
                try {
                    runnable.run();
                } finally {
                    serialExecutor.drainQueue();
                }
                break;
            case 7:
                SessionConfig.ErrorListener listener = (SessionConfig.ErrorListener) this.first;
                // The reset-needed error is reported unconditionally, whatever state the session
                // is in.
                SessionError sessionError = SessionError.SESSION_ERROR_SURFACE_NEEDS_RESET;
                listener.onError((SessionConfig) this.second, sessionError);
                break;
            case 8:
                ((Surface) this.first).release();
                ((SurfaceTexture) this.second).release();
                break;
            case 11:
                ValueHelpers.ensureNullObject(this.first);
                throw null;
            case 12:
                ProcessingTarget processingTarget = (ProcessingTarget) this.first;
                ProcessingRequest processingRequest = (ProcessingRequest) this.second;
                processingTarget.getClass();
                processingRequest.getClass();
                try {
                    throw null;
                } catch (RuntimeException e) {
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
            case 23:
                ViewTagger viewTagger = (ViewTagger) this.first;
                View[] views = (View[]) this.second;
                int timeKey = viewTagger.timeKey;
                // A key of -1 means that tag kind is not configured and its pass is skipped; with
                // both keys set, every view first gets the current System.nanoTime() under timeKey
                // and then has its clearKey tag set to null.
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
            case 27:
                String fragmentName = (String) this.first;
                Violation violation = (Violation) this.second;
                FragmentStrictMode.Policy policy = FragmentStrictMode.INSTANCE.getDefaultPolicy();
                NullChecks.checkParameterNotNull("$violation", violation);
                // Logs the violation and then rethrows it, so it surfaces as an uncaught exception
                // on whichever thread runs this task, as the PENALTY_DEATH policy named in the
                // message requires.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + fragmentName, violation);
                throw violation;
            case 28:
                ProfileInstallerInitializer profileInstallerInitializer = (ProfileInstallerInitializer) this.first;
                Context context = (Context) this.second;
                profileInstallerInitializer.getClass();
                // API 28 and later get an asynchronous main-thread handler, whose messages are not
                // held back by sync barriers; older releases fall back to a plain main-looper
                // handler.
                Handler handler = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? HandlerCompat.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                // Math.max(1000, 1) is 1000, so jitter is 0 to 999 and StartupTask kind 1 runs
                // 5000 to 5999 ms later; for example, a jitter of 372 gives a 5372 ms delay.
                int jitter = new Random().nextInt(Math.max(1000, 1));
                handler.postDelayed(new StartupTask(context, 1), jitter + 5000);
                break;
            default:
                // No project code creates the other kinds; the playback-info update copied from
                // ExoPlayer's internal player was taken out, as it cannot reach that library's internals.
                break;
        }
    }
}
