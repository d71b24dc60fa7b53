package taskcalls;

import java.util.concurrent.Callable;

import app.instabug.core.TaskHolder;
import events.EventSubscriber;
import usersteps.UserStep;

/**
 * A job for ThreadPools.submit; kind picks what it does. Kind 2 (TaskHolder.submitTask) logs an
 * activity life-cycle event: it builds the user step for the event name (first), marks it with
 * the activity class name (second), hands it to the holder's event handler and returns the step.
 */
public final class TaskCallable implements Callable<Object> {
    public final int kind;
    public final Object target;
    public final Object first;
    public final Object second;

    public TaskCallable(int kind, Object target, Object first, Object second) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 2: {
                TaskHolder holder = (TaskHolder) target;
                UserStep step = TaskHolder.buildEventTime((String) first);
                TaskHolder.setEventDetails(step, null, null, (String) second);
                if (holder.payload instanceof EventSubscriber) {
                    ((EventSubscriber) holder.payload).onEvent(step);
                }
                return step;
            }
            default:
                throw new IllegalStateException("TaskCallable kind " + kind + " has no body yet");
        }
    }
}
