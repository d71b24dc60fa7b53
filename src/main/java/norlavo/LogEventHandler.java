/*
 * Receives log events and hands each one to the store's executor under the "SR-ordered-exec" key,
 * so the write runs off the caller's thread. The task carries the tag "IBG-SR" and the failure
 * message for storing.
 */
package norlavo;

import kotlin.jvm.internal.Intrinsics;
import events.EventSubscriber;
import app.exec.OrderedExecutor;
import app.exec.TaskExecutor;
import model.BaseActivity;
import app.measurement.DispatchTask;

/**
 * Handles Session Replay logs.
 */
public final class LogEventHandler implements EventSubscriber, handlers.EventHandler {
    public final ContinuationListener logStore;

    public LogEventHandler(ContinuationListener logStore) {
        this.logStore = logStore;
    }

    @Override
    public final void onEvent(Object value) {
        // The value must be a BaseActivity and logStore a NorlaVoStore, or the casts throw.
        BaseActivity log = (BaseActivity) value;
        // A null value passes the cast above and is rejected here.
        Intrinsics.checkNotNullParameter(log, "log");
        NorlaVoStore targetStore = (NorlaVoStore) logStore;
        TaskExecutor task2 = targetStore.executor;

        DispatchTask dispatchTask = new DispatchTask(
                task2,
                "IBG-SR",
                "Failure while storing log",
                targetStore,
                log,
                5
        );

        // The store's executor must be an OrderedExecutor, or this cast throws.
        OrderedExecutor orderedExecutor = (OrderedExecutor) task2;
        orderedExecutor.executeKeyed(dispatchTask, "SR-ordered-exec");
    }
}
