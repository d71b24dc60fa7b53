/*
 * Task life-cycle points that MonitoredSingleExecutor records in its ExecutionMonitor.
 */
package app.exec;

public enum TaskEvent {
    DEQUEUED,
    COMPLETED
}
