package support;

/**
 * Collects the values of a TimingSummary before it is built. Values left unset stay null.
 */
public final class ValueHolder {
    public Object startTime;
    public Object endTime;
    public Object minDuration;
    public Object maxDuration;
    public Object totalDuration;
    public Object count;
}
