/*
 * Contract for a step recorder with lifecycle controls, ways to add steps, taps, actions and
 * screenshots, and readers for the recorded list and the current ActivityTrace; StepsTask
 * implements it by forwarding to another implementation.
 */
package app.repro;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public interface StepsRecorder {
    void addScreenshot(String screenshotUri);
    ActivityTrace getCurrentStep();
    void reset();
    void start();
    void stop();
    void pause();
    void resume();
    void setActivityRef(WeakReference ref);
    void addStep(ActivityTrace lastStep, String stepType, String stepName, String screenshotPath, String stepDescription);
    ArrayList getSteps();
    void recordTap(View targetView, View rootView);
    void setRecording(boolean recording);
    void finish();
    void recordAction(String stepType, String stepName, String details);
}
