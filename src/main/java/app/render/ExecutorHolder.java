package app.render;

import java.util.concurrent.Executor;

/**
 * Shared executor kept as a lazily created singleton (SdkUtils.getPrimaryInstance creates it with
 * mode 0). Mode 0 runs each task at once on the calling thread, so a callback chained on it runs
 * on whichever thread completes the step before it.
 */
public final class ExecutorHolder implements Executor {
    public static volatile ExecutorHolder instance;
    public final int mode;

    public ExecutorHolder(int mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(Runnable runnable) {
        runnable.run();
    }
}
