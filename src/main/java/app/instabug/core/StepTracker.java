package app.instabug.core;

import usersteps.StepDetails;
import usersteps.StepType;
import usersteps.UserStep;

/**
 * Records the app's screen life-cycle events (ACTIVITY_RESUMED, FRAGMENT_PAUSED...) and other UI
 * events (TAB_SELECT...) as user steps in the SDK's one user steps log, so reports and session
 * replay list them with the screen or view they happened on.
 */
public final class StepTracker {
    public final void trackLifecycleEvent(String event, String screenName, String screenClassName) {
        addStep(event, event, screenClassName, screenName);
    }

    /**
     * One UI event: its step type name, the message describing it (shown as the step's label) and
     * the class name of the view it happened on.
     */
    public final void logEvent(String stepType, String message, String viewName) {
        addStep(stepType, message, viewName, null);
    }

    private static void addStep(String event, String label, String viewName, String screenName) {
        UserStep step = new UserStep();
        step.timestamp = System.currentTimeMillis();
        step.type = StepType.fromName(event);
        StepDetails details = new StepDetails();
        details.type = step.type;
        details.label = label;
        details.viewName = viewName;
        details.screenName = screenName;
        step.details = details;
        di.ServiceLocator.userStepsLog.getValue().addStep(step);
    }
}
