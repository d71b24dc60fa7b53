package profiling;

/**
 * One screen orientation sample of the session profiler: "portrait" or "landscape".
 */
public final class OrientationState {
    public final String orientation;
    public final long timestamp;

    public OrientationState(String orientation) {
        this.orientation = orientation;
        this.timestamp = System.currentTimeMillis();
    }
}
