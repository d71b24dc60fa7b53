package utils;

/**
 * When the SDK's build started and ended (wall clock, milliseconds), for the start-up traces.
 */
public final class BuildTiming {
    public static volatile long buildStartTime;
    public static volatile long buildEndTime;

    private BuildTiming() {
    }

    public static void setBuildEndTime(long time) {
        buildEndTime = time;
    }
}
