/*
 * Thread factory for the executors. newThread wraps the runnable in a DispatchTask tied to this
 * factory and passes it to newNamedThread, which rejects a null runnable and builds a
 * WorkerThread.
 */
package app.exec;

import diagnostics.DispatchTask;
import java.util.concurrent.ThreadFactory;
import app.reactive.NullChecks;
import threads.WorkerThread;

public final class NamedThreadFactory implements ThreadFactory {
    public int count;
    public final String namePrefix;

    public NamedThreadFactory(String namePrefix) {
        this.namePrefix = namePrefix;
    }

    public final Thread newNamedThread(Runnable runnable) {
        NullChecks.checkParameterNotNull("runnable", runnable);
        return new WorkerThread(this, runnable);
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        return newNamedThread(new DispatchTask(this, 11, runnable));
    }
}
