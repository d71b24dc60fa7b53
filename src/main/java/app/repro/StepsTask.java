/*
 * Wraps a DefaultStepsRecorder so that most recording calls reach it only while the inherited
 * pending set is non-empty. With an empty set those calls return quietly, and getSteps returns a
 * new empty list. reset, stop and getCurrentStep always forward, and cleanup stops and then resets
 * the recorder only when the set is empty. The task's keyed work runs under "repro-steps-exec".
 */
package app.repro;

import android.view.View;

import app.exec.OrderedExecutor;
import functions.ContentClickListener;
import app.reactive.NullChecks;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class StepsTask extends DeferredTask implements StepsRecorder {

    public final StepsRecorder delegate;

    public StepsTask(DefaultStepsRecorder recorder, OrderedExecutor executor) {
        super(executor, "repro-steps-exec");
        this.delegate = recorder;
    }

    @Override
    public final void addScreenshot(String screenshotUri) {
        // The null check runs before the gate, so a null uri throws even when the call would
        // otherwise be dropped.
        NullChecks.checkParameterNotNull("screenshotUri", screenshotUri);
        if (!(!this.pending.isEmpty())) {
            return;
        }
        delegate.addScreenshot(screenshotUri);
    }

    @Override
    public final ContentClickListener getStateSelector() {
        return StepsStateSelector.instance;
    }

    @Override
    public final void cleanup() {
        // Makes the same delegate calls that stop and reset make directly, but only when no
        // entries are pending.
        if (!(!this.pending.isEmpty())) {
            StepsRecorder recorder = delegate;
            recorder.stop();
            recorder.reset();
        }
    }

    @Override
    public final void recordAction(String stepType, String stepName, String details) {
        if (!(!this.pending.isEmpty())) {
            return;
        }
        delegate.recordAction(stepType, stepName, details);
    }

    /**
     * Not gated: reset reaches the delegate whatever the pending set holds.
     */
    @Override
    public final void reset() {
        delegate.reset();
    }

    @Override
    public final ActivityTrace getCurrentStep() {
        // Also ungated, so callers can still read the delegate's current step while other calls
        // are being dropped.
        return delegate.getCurrentStep();
    }

    @Override
    public final void start() {
        if (!(!this.pending.isEmpty())) {
            return;
        }
        delegate.start();
    }

    @Override
    public final void stop() {
        // Ungated: stop reaches the delegate even when start would have been dropped.
        delegate.stop();
    }

    @Override
    public final void pause() {
        if (!(!this.pending.isEmpty())) {
            return;
        }
        delegate.pause();
    }

    @Override
    public final void resume() {
        if (!(!this.pending.isEmpty())) {
            return;
        }
        delegate.resume();
    }

    @Override
    public final void setActivityRef(WeakReference ref) {
        if (!(!this.pending.isEmpty())) {
            return;
        }
        delegate.setActivityRef(ref);
    }

    @Override
    public final void addStep(ActivityTrace lastStep, String stepType, String stepName, String screenshotPath, String stepDescription) {
        // stepType is null-checked before the gate; the other arguments pass on unchecked.
        NullChecks.checkParameterNotNull("stepType", stepType);
        if (!(!this.pending.isEmpty())) {
            return;
        }
        delegate.addStep(lastStep, stepType, stepName, screenshotPath, stepDescription);
    }

    @Override
    public final ArrayList getSteps() {
        if (!(!this.pending.isEmpty())) {
            // A fresh list on each call, so callers that change it affect nothing shared.
            return new ArrayList();
        }
        java.util.ArrayList steps = delegate.getSteps();
        return steps;
    }

    @Override
    public final void recordTap(View targetView, View rootView) {
        if (!(!this.pending.isEmpty())) {
            return;
        }
        delegate.recordTap(targetView, rootView);
    }

    @Override
    public final void setRecording(boolean recording) {
        if (!(!this.pending.isEmpty())) {
            return;
        }
        delegate.setRecording(recording);
    }

    @Override
    public final void finish() {
        if (!(!this.pending.isEmpty())) {
            return;
        }
        delegate.finish();
    }
}
