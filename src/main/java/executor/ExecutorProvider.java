package executor;

/**
 * The session incidents' service locator, one per process; get() hands it out.
 */
public final class ExecutorProvider {
    public static final ExecutorProvider INSTANCE = new ExecutorProvider();

    private ExecutorProvider() {
    }

    public static ExecutorProvider get() {
        return INSTANCE;
    }
}
