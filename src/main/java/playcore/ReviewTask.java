package playcore;

import com.google.android.gms.tasks.TaskCompletionSource;

import review.LaunchFlowRequest;
import review.ReviewManagerImpl;

/**
 * One step of an in-app review request. Kind 2 asks Play's review library for the review flow
 * and completes source with it (or with its failure), dropping source from the service's waiting
 * tasks. Kind 0 runs another step (next) on the service's thread.
 */
public final class ReviewTask implements Runnable {
    public final Object owner;
    public final TaskCompletionSource source;
    public final Object next;
    public final int kind;

    public ReviewTask(Object owner, TaskCompletionSource source, Object next, int kind) {
        this.owner = owner;
        this.source = source;
        this.next = next;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            ((Runnable) next).run();
            return;
        }
        ReviewManagerImpl manager = (ReviewManagerImpl) owner;
        manager.reviewManager.requestReviewFlow().addOnCompleteListener(task -> {
            if (manager.service != null) {
                synchronized (manager.service.lock) {
                    manager.service.pendingTasks.remove(source);
                }
            }
            if (task.isSuccessful()) {
                source.trySetResult(LaunchFlowRequest.of(task.getResult()));
            } else {
                source.trySetException(task.getException());
            }
        });
    }
}
