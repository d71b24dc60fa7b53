/*
 * Routes each accepted value to one of four actions, picked by the kind fixed at construction and
 * applied to target. Kind 0 checks an image reader's state on the main thread. Kind 1 posts work
 * to a processor's executor. Kind 2 cancels a surface view's pending task. Any other kind forwards
 * the value to a completion callback.
 */
package app.dispatch5;

import androidx.camera.core.impl.q0_2;

import app.core.DispatchTask;

import app.core2.ImageProcessor;

import app.core3.AppLogger;

import app.coroutines.launch.SurveyUtils;

import app.render.ValueHelpers;

import callback.ValueConsumer;

import capture.CompletionCallback;

import checks.StateChecks;

import tasks.CancellableTask;

import preview.SurfaceViewHolder;
import preview.SurfaceViewImpl;

import java.util.concurrent.Executor;

import pipeline.ValueHolder;

import imaging.ModelResource;
import imaging.TaskResult;

public final class CameraResultConsumer implements ValueConsumer {
    /**
     * Picks the branch in accept: 0, 1 and 2 are handled explicitly, and every other number falls
     * to the default.
     */
    public final int kind;
    /**
     * Its expected type depends on kind and is cast without a check, so a mismatched pair fails
     * with ClassCastException on the first accept.
     */
    public final Object target;

    public CameraResultConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0:
                final ValueHolder holder = (ValueHolder) this.target;
                ValueHelpers.ensureNullObject(value);
                holder.getClass();
                SurveyUtils.assertMainThread();
                SurveyUtils.assertMainThread();

                boolean initialized = holder.imageReader != null;

                final ModelResource reader = (ModelResource) holder.imageReader;

                StateChecks.checkState("The ImageReader is not initialized.", initialized);

                boolean hasCapacity = true;
                synchronized (reader.lock) {
                    // Capacity remains only while the delegate's k() exceeds acquiredCount; with
                    // k() of 2 and two images acquired, 2 - 2 = 0, so hasCapacity becomes false.
                    // The read is done under reader.lock so acquiredCount cannot change mid-check.
                    if (((q0_2) reader.delegate).k() - reader.acquiredCount <= 0) {
                        hasCapacity = false;
                    }

                }

                StateChecks.checkState("Too many acquire images. Close image to be able to process next.", hasCapacity);

                ValueHelpers.ensureNullObject(holder.pendingRequest);

                holder.pendingRequest = null;

                throw null;
            case 1:
                final ImageProcessor processor = (ImageProcessor) this.target;
                final BaseActivity baseActivity = (BaseActivity) value;
                ((Executor) processor.executor).execute(new DispatchTask(processor, 12, (Object) baseActivity));
                return;
            case 2:
                final SurfaceViewImpl surfaceView = (SurfaceViewImpl) this.target;
                final TaskResult result = (TaskResult) value;
                surfaceView.getClass();

                AppLogger.debug("SurfaceViewImpl", "Safe to release surface.");

                final SurfaceViewHolder surfaceViewHolder = surfaceView.holder;
                final CancellableTask task = surfaceViewHolder.pendingTask;
                // The field is cleared after cancel, so a later call finds null and does nothing
                // more.
                if (task != null) {
                    task.cancel();
                    surfaceViewHolder.pendingTask = null;
                    return;
                }
                return;
            default:
                ((CompletionCallback) this.target).onComplete((TaskResult) value);
        }
    }
}
