package app.measurement;

/** The measurement service's worker: the one thread its state may be changed on. */
public final class WorkerThread {
    /** The worker's thread; null until it starts. */
    public volatile Thread thread;

    /** Throws unless called on the worker's thread. */
    public void assertOnThread() {
        if (Thread.currentThread() != thread) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
