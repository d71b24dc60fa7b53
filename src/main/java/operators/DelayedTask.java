package operators;

import java.util.concurrent.TimeUnit;

import tasks.Task;
import tasks.TaskObserver;
import tasks.TaskScheduler2;

/**
 * The source's result handed on one unit later (e.g. one second for TimeUnit.SECONDS), the wait
 * taking place on scheduler's threads; a failure is handed on at once.
 */
public final class DelayedTask extends Task {
    public static final long DELAY = 1;
    public final Task source;
    public final TimeUnit unit;
    public final TaskScheduler2 scheduler;

    public DelayedTask(Task source, TimeUnit unit, TaskScheduler2 scheduler) {
        this.source = source;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(TaskObserver observer) {
        source.subscribe(new TaskObserver() {
            @Override
            public void onSuccess(Object value) {
                scheduler.execute(() -> {
                    try {
                        unit.sleep(DELAY);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                    observer.onSuccess(value);
                });
            }

            @Override
            public void onError(Throwable error) {
                observer.onError(error);
            }
        });
    }
}
