package runtime;

/**
 * A task handed to the SDK's executors or the main thread; its run guards its own failures.
 */
public interface SafeRunnable extends Runnable {
}
