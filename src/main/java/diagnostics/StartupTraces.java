package diagnostics;

/**
 * The SDK's startup timings: when the core, crash reporting and APM content providers started
 * and finished initialising, and when the SDK builder's main-thread and background parts ran.
 * Recorded in milliseconds; the reporting task scales them to microseconds once, when it reports
 * them, and then sets tracesReported. A start of 0 means the phase was never recorded.
 */
public final class StartupTraces {
    public static long coreInitStart;
    public static long coreInitEnd;
    public static long crashInitStart;
    public static long crashInitEnd;
    public static long apmInitStart;
    public static long apmInitEnd;
    public static long builderMainStart;
    public static long builderMainEnd;
    public static long builderBgStart;
    public static long builderBgEnd;
    public static boolean tracesReported;

    public static long getBuilderMainStart() {
        return builderMainStart;
    }

    public static long getBuilderMainEnd() {
        return builderMainEnd;
    }
}
