/*
 * Base for session lifecycle events. Each instance stamps its creation time as wall-clock
 * microseconds and as a nanoTime reading, and toString names the concrete subclass.
 */
package session.model;

import com.instabug.library.util.TimeUtils;

import kotlin.NoWhenBranchMatchedException;

public abstract class LifecycleEvent {
    public final long timestampMicros;
    public final long nanoTime;

    public LifecycleEvent() {
        this.timestampMicros = TimeUtils.currentTimeStampMicroSeconds();
        this.nanoTime = TimeUtils.nanoTime();
    }

    @Override
    public final String toString() {
        if (this instanceof EndEvent) {
            return "End";
        } else if (this instanceof StartEvent) {
            return "Start";
        } else if (this instanceof StopEvent) {
            return "Stop";
        } else if (this instanceof RatingDialogDataReady) {
            return "RatingDialogDataReady";
        }
        // Only a subclass other than the four checked above reaches this line, and it then throws
        // instead of printing a name.
        throw new NoWhenBranchMatchedException();
    }
}
