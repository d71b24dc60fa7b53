package executors;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The serial executor that termination work runs on. flush() waits until the work queued so far has
 * run.
 */
public final class ExecutorOwner {
    public static final ExecutorOwner executor = new ExecutorOwner();

    private final java.util.concurrent.ExecutorService service = Executors.newSingleThreadExecutor();

    public Executor get() {
        return service;
    }

    public void flush() {
        try {
            service.submit(() -> { }).get();
        } catch (Exception e) {
            Thread.currentThread().interrupt();
        }
    }
}
