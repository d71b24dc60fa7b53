/*
 * Four states that SerialExecutor uses to track whether its drain task is pending or active.
 */
package app.render;

public enum ExecutorState {
    IDLE,
    QUEUING,
    QUEUED,
    RUNNING
}
