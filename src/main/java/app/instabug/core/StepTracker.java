package app.instabug.core;

import usersteps.UserStep;

/**
 * Records the app's screen life-cycle events (ACTIVITY_RESUMED, FRAGMENT_PAUSED...) as user steps
 * in the SDK's one user steps log, so reports and session replay list them with the screen they
 * happened on.
 */
public final class StepTracker {
    public final void trackLifecycleEvent(String event, String screenName, String screenClassName) {
        UserStep step = TaskHolder.buildEventTime(event);
        TaskHolder.setEventDetails(step, event, screenClassName, screenName);
        ((UserStepsLog) di.ServiceLocator.userStepsLog.getValue()).addStep(step);
    }
}
