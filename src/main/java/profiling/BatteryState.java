package profiling;

/**
 * One battery sample of the session profiler: the level in percent and whether it was charging.
 */
public final class BatteryState {
    public final int level;
    public final boolean charging;
    public final long timestamp;

    public BatteryState(int level, boolean charging) {
        this.level = level;
        this.charging = charging;
        this.timestamp = System.currentTimeMillis();
    }
}
