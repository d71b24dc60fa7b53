// Stands for kotlinx.coroutines.Job.Key (the context key of a coroutine's Job).
package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;

/**
 * The key that finds the Job in a coroutine context.
 */
public final class JobKey {
    public static final CoroutineContext.Key<Job> INSTANCE = Job.Key;

    private JobKey() {
    }
}
