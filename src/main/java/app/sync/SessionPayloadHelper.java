package app.sync;

/**
 * What the batch sync asks of the payload helper (TaskResult holds the plugin keys that are
 * never hoisted).
 */
public interface SessionPayloadHelper {
}
