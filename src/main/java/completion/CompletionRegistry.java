package completion;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashSet;
import java.util.Set;

/**
 * The task completion sources still waiting for their tasks; changed only while holding lock.
 */
public final class CompletionRegistry {
    public final Object lock = new Object();
    public final Set<TaskCompletionSource> pending = new HashSet<>();
}
