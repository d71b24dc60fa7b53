package init;

/**
 * A unit of SDK work handed to an executor by the public API calls (resumeSdk and the like); run
 * does the work on the executor's thread.
 */
public interface StartupTask extends Runnable {
}
