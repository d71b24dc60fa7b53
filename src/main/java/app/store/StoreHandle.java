package app.store;

/**
 * A store of the fatal hangs module that CacheRegistry hands out and the "fatal-hang" executor's
 * check works on (see SdkLifecycleManager.submitFatalHangCheck).
 */
public interface StoreHandle {
}
