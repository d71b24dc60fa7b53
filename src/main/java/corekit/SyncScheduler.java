package corekit;

/**
 * Schedules the next background sync of data kept offline.
 */
public interface SyncScheduler {
    void schedule();
}
