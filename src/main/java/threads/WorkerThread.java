package threads;

import app.exec.NamedThreadFactory;

/**
 * A pool thread made by NamedThreadFactory: named after the factory's prefix and a running
 * number ("monitored-single-executor-1", ...), counted on the factory.
 */
public final class WorkerThread extends Thread {
    public final NamedThreadFactory factory;

    public WorkerThread(NamedThreadFactory factory, Runnable runnable) {
        super(runnable);
        this.factory = factory;
        synchronized (factory) {
            factory.count++;
            setName(factory.namePrefix + "-" + factory.count);
        }
    }
}
