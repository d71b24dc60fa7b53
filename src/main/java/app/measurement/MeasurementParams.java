package app.measurement;

/** The measurement settings that the service reads through MeasurementConfig, each with its default. */
public final class MeasurementParams {
    /** The least time between two analytics events from the same source, in milliseconds. */
    public static final LongParam eventInterval = new LongParam("measurement.event_interval_millis", 3600000L);

    private MeasurementParams() {
    }

    /** A setting with a long value. */
    public static final class LongParam {
        public final String name;
        public final long defaultValue;

        public LongParam(String name, long defaultValue) {
            this.name = name;
            this.defaultValue = defaultValue;
        }
    }
}
