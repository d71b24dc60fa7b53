package profiling;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * What the session profiler samples during a session: battery, orientation and network states at
 * every sampling tick, memory and storage use at every tick. trim keeps only the newest
 * MAX_ENTRIES samples of each kind, so a long session can't grow the profile without bound.
 */
public final class SessionProfile {
    public static final int MAX_ENTRIES = 300;

    public final Queue batteryStates = new ConcurrentLinkedQueue();
    public final Queue orientationStates = new ConcurrentLinkedQueue();
    public final Queue networkStates = new ConcurrentLinkedQueue();
    public final Queue memoryStates = new ConcurrentLinkedQueue();
    public final Queue storageStates = new ConcurrentLinkedQueue();

    public void trim() {
        trim(batteryStates);
        trim(orientationStates);
        trim(networkStates);
        trim(memoryStates);
        trim(storageStates);
    }

    private static void trim(Queue samples) {
        while (samples.size() > MAX_ENTRIES) {
            samples.poll();
        }
    }
}
