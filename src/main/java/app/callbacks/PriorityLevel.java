package app.callbacks;

import androidx.compose.foundation.MutatePriority;

/**
 * How urgent a mutation request is (Compose's MutatePriority: Default, UserInput,
 * PreventUserInput); a request may take over only from one of the same or lower priority.
 */
public final class PriorityLevel {
    public final MutatePriority priority;

    public PriorityLevel(MutatePriority priority) {
        this.priority = priority;
    }
}
