package core;

/**
 * Whether the SDK's "API-executor" work has been started; it is queued at most while this is false,
 * under the InstabugSdk class lock.
 */
public final class ApiExecutorState {
    public static volatile boolean started;

    private ApiExecutorState() {
    }
}
