package tasks;

import subscriptions.Subscription;

/**
 * The SDK's stream of work: the base type of its stream sources and operators (a source, or a
 * source moved to another scheduler), that callers subscribe to for the result.
 */
public abstract class Task {
    /** Runs the work; its one result, or its failure, goes to observer. */
    protected abstract void subscribeActual(TaskObserver observer);

    /** Starts the work with observer receiving its outcome. */
    public final void subscribe(TaskObserver observer) {
        subscribeActual(observer);
    }

    /** The same work, started on scheduler's threads. */
    public final Task subscribeOn(TaskScheduler2 scheduler) {
        Task source = this;
        return new Task() {
            @Override
            protected void subscribeActual(TaskObserver observer) {
                scheduler.execute(() -> source.subscribe(observer));
            }
        };
    }

    /** The same work, with its result or failure handed over on scheduler's threads. */
    public final Task observeOn(TaskScheduler2 scheduler) {
        Task source = this;
        return new Task() {
            @Override
            protected void subscribeActual(TaskObserver observer) {
                source.subscribe(new TaskObserver() {
                    @Override
                    public void onSuccess(Object value) {
                        scheduler.execute(() -> observer.onSuccess(value));
                    }

                    @Override
                    public void onError(Throwable error) {
                        scheduler.execute(() -> observer.onError(error));
                    }
                });
            }
        };
    }

    /**
     * Starts the work; consumer gets the result unless the returned subscription was disposed
     * first. A failure is logged.
     */
    public final Subscription subscribe(functions.ValueConsumer consumer) {
        TaskSubscription subscription = new TaskSubscription();
        subscribeActual(new TaskObserver() {
            @Override
            public void onSuccess(Object value) {
                if (!subscription.isDisposed()) {
                    consumer.accept(value);
                }
            }

            @Override
            public void onError(Throwable error) {
                if (!subscription.isDisposed()) {
                    logging.Logger2.e("IBG-Core", "Task failed: " + error);
                }
            }
        });
        return subscription;
    }

    /** A subscription that remembers whether it was disposed. */
    public static final class TaskSubscription implements Subscription {
        private volatile boolean disposed;

        @Override
        public void dispose() {
            disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
