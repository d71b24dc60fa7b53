package metrics;

/**
 * The timing of one launch stage, in microseconds. startMicros and endMicros come from the
 * monotonic clock and only their difference means something; wallStartMicros is the wall-clock
 * start, known only for the stages that record it. screenName names the activity of the stage.
 */
public class TimeMetric {
    public long startMicros;
    public long endMicros;
    public long wallStartMicros;
    public String screenName;

    /**
     * defaults has one bit per value, in the order startMicros, endMicros, wallStartMicros,
     * screenName: a set bit leaves that value at its default (0 or null), so 15 gives an empty
     * metric and 4 sets everything but the wall-clock start, which this form never receives.
     */
    public TimeMetric(int defaults, long startMicros, long endMicros, String screenName) {
        if ((defaults & 1) == 0) {
            this.startMicros = startMicros;
        }
        if ((defaults & 2) == 0) {
            this.endMicros = endMicros;
        }
        if ((defaults & 8) == 0) {
            this.screenName = screenName;
        }
    }
}
