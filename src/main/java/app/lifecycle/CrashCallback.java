package app.lifecycle;

/**
 * Marks the holder that the crash handling reaches through the lifecycle state before it reports
 * a crash; the holder carries no state of its own.
 */
public interface CrashCallback extends lifecycle.LifecycleState {
}
