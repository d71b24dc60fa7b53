package app.sync;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Helps build the sessions' sync payload. It remembers the keys that the plugins' own data
 * brought into a session's fields: those keys stay with each session and are never hoisted to the
 * top of the request as fields shared by the whole batch.
 */
public final class TaskResult implements SessionPayloadHelper {
    public static final TaskResult INSTANCE = new TaskResult();

    /** Keys contributed by the plugins' data, gathered over the sync runs. */
    public static final Set moduleKeys = Collections.synchronizedSet(new LinkedHashSet());

    private TaskResult() {
    }
}
