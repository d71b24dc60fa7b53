package concurrency;

/**
 * The crash module's holder of its executors (the terminations sync takes it when it starts).
 */
public final class ExecutorProvider {
    public static final ExecutorProvider INSTANCE = new ExecutorProvider();

    private ExecutorProvider() {
    }
}
