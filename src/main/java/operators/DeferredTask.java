package operators;

import java.util.concurrent.Callable;

import tasks.Task;
import tasks.TaskObserver;

/** A task whose result is computed by callable when it is subscribed to (on the subscribing thread). */
public final class DeferredTask extends Task {
    public final Callable<?> callable;

    public DeferredTask(Callable<?> callable) {
        this.callable = callable;
    }

    @Override
    protected void subscribeActual(TaskObserver observer) {
        Object value;
        try {
            value = callable.call();
            if (value == null) {
                throw new NullPointerException("The callable returned a null value");
            }
        } catch (Throwable error) {
            observer.onError(error);
            return;
        }
        observer.onSuccess(value);
    }
}
