/*
 * Records activity timings into the shared AppLaunchState when run. A stage of 0 takes the
 * activity creation branch, and any other value takes the activity start branch. In the creation
 * branch, only a type of 0 closes APP_CREATION and stores ACTIVITY_CREATION. In the start branch,
 * only a type of 1 extends ACTIVITY_CREATION and stores ACTIVITY_START. The creation run must
 * happen first for the start run to find an ACTIVITY_CREATION entry to extend.
 */
package app.launch;

import android.app.Activity;

import app.reactive.NullChecks;

import metrics.LaunchStage;
import metrics.TimeMetric;
import metrics.TimeMetricCapture;

import java.util.HashMap;

/**
 * Records the launch stage timings when an activity is created (stage 0) or started (any other stage).
 */
public final class LaunchStageRunnable implements Runnable {

    public final int stage;
    public final int type;
    public final AppLaunchTracker tracker;
    public final TimeMetricCapture timeMetric;
    public final Activity activity;

    public LaunchStageRunnable(int type, AppLaunchTracker tracker, TimeMetricCapture timeMetricCapture,
                               Activity activity, int stage) {
        this.stage = stage;
        this.type = type;
        this.tracker = tracker;
        this.timeMetric = timeMetricCapture;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (stage) {
            case 0:
                AppLaunchTracker tracker = this.tracker;
                NullChecks.checkParameterNotNull("this$0", tracker);
                TimeMetricCapture timeMetricCapture = this.timeMetric;
                NullChecks.checkParameterNotNull("$timeMetricCapture", timeMetricCapture);
                Activity activity = this.activity;
                NullChecks.checkParameterNotNull("$activity", activity);
                AppLaunchState appLaunchDataRepository = tracker.state;
                // Timings are stored only for type 0, but firstLaunch is cleared below for every
                // type.
                if (this.type == 0) {
                    TimeMetric timeMetric = (TimeMetric) appLaunchDataRepository.stages.get(LaunchStage.APP_CREATION);
                    if (timeMetric != null) {
                        // Closes the app creation stage where activity creation begins, so the two
                        // stages meet.
                        timeMetric.endMicros = timeMetricCapture.getStart();
                    }
                    HashMap map = appLaunchDataRepository.stages;
                    NullChecks.throwNpeNotNullMessage("appLaunchDataRepository.appLaunchStages", map);

                    String str = activity.getClass().getName();
                    map.put(LaunchStage.ACTIVITY_CREATION, new TimeMetric(4, timeMetricCapture.getStart(), timeMetricCapture.getEnd(), str));
                }
                appLaunchDataRepository.firstLaunch = false;
                break;
            default:
                AppLaunchTracker tracker2 = this.tracker;
                NullChecks.checkParameterNotNull("this$0", tracker2);
                TimeMetricCapture timeMetricCapture2 = this.timeMetric;
                NullChecks.checkParameterNotNull("$timeMetricCapture", timeMetricCapture2);
                Activity activity2 = this.activity;
                NullChecks.checkParameterNotNull("$activity", activity2);
                // z is true only for type 1; activityStarted follows it on every run.
                boolean z = this.type == 1;
                AppLaunchState appLaunchDataRepository2 = tracker2.state;
                appLaunchDataRepository2.activityStarted = z;
                // Clears wasInBackground when z is true and otherwise keeps it; for example, true
                // with type 1 becomes false, and true with type 2 stays true.
                appLaunchDataRepository2.wasInBackground = appLaunchDataRepository2.wasInBackground && !z;
                if (z) {
                    HashMap map2 = appLaunchDataRepository2.stages;
                    TimeMetric timeMetric2 = (TimeMetric) map2.get(LaunchStage.ACTIVITY_CREATION);
                    if (timeMetric2 != null) {
                        // Moves the end of activity creation to the end of this start capture, so
                        // that stage runs through activity start.
                        timeMetric2.endMicros = timeMetricCapture2.getEnd();
                    }
                    NullChecks.throwNpeNotNullMessage("appLaunchDataRepository.appLaunchStages", map2);

                    String str2 = activity2.getClass().getName();
                    // Replaces any earlier ACTIVITY_START entry; AppLaunchTracker builds no record
                    // until this entry exists.
                    map2.put(LaunchStage.ACTIVITY_START, new TimeMetric(4, timeMetricCapture2.getStart(), timeMetricCapture2.getEnd(), str2));
                    break;
                }
                break;
        }
    }

}
