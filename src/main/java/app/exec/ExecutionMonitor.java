package app.exec;

import java.util.LinkedHashMap;
import java.util.Map;

import logging.Logger2;

/**
 * Watches the tasks of MonitoredSingleExecutor. The executor records when each task was queued
 * (startTimes, keyed by the task's hash as text) and counts the pending ones; recordEvent logs a
 * task that waited in the queue longer than dequeueThreshold ms before it started, or took longer
 * than completionThreshold ms from queueing to its end. A threshold of 0 turns that check off.
 */
public final class ExecutionMonitor {
    public final long dequeueThreshold;
    public final long completionThreshold;
    public final Map<String, Long> startTimes = new LinkedHashMap<>();
    public int pendingCount;

    public ExecutionMonitor(long dequeueThreshold, long completionThreshold) {
        this.dequeueThreshold = dequeueThreshold;
        this.completionThreshold = completionThreshold;
    }

    public final void recordEvent(String key, long time, TaskEvent event) {
        Long start = startTimes.get(key);
        if (start == null) {
            return;
        }
        long threshold = event == TaskEvent.DEQUEUED ? dequeueThreshold : completionThreshold;
        long elapsed = time - start;
        if (threshold > 0 && elapsed > threshold) {
            Logger2.logWarning("IBG-Core", "Task " + key + " " + event.name().toLowerCase() + " after " + elapsed + " ms (threshold " + threshold + " ms), " + pendingCount + " pending");
        }
    }
}
