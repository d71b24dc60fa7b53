package coroutines;

import kotlinx.coroutines.Job;

/**
 * The job of the coroutine that runs a mutation (kotlinx.coroutines.Job): cancelling it stops the
 * mutation, as a mutex does when a request of higher priority takes over.
 */
public final class ContinuationDispatcher {
    public final Job job;

    public ContinuationDispatcher(Job job) {
        this.job = job;
    }
}
