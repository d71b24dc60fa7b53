/*
 * Holds the launch-tracking state shared by the tracker and the stage runnables: a map of stage
 * timings, seeded on creation with the app creation stage, and flags describing the current
 * launch.
 */
package app.launch;

import metrics.LaunchStage;
import metrics.TimeMetric;
import model.LaunchRecord;

import java.util.HashMap;

public final class AppLaunchState {

    public final HashMap stages = new HashMap<>();
    public boolean coldLaunch;
    public LaunchRecord pendingLaunch;
    public boolean enabled = true;
    public boolean firstLaunch = true;
    public boolean wasInBackground = false;
    public boolean activityStarted = false;

    public AppLaunchState() {
        // Registers the app creation stage, starting at the time this state is created.
        TimeMetric appCreation = new TimeMetric(15, 0L, 0L, null);
        appCreation.wallStartMicros = System.currentTimeMillis() * 1000L;
        // The monotonic clock gives the start used for durations, and the wall-clock start is kept
        // separately; both are in microseconds.
        appCreation.startMicros = System.nanoTime() / 1000L;
        stages.put(LaunchStage.APP_CREATION, appCreation);
    }
}
