/*
 * Adapts ActivityTimestampProvider to the TimestampSource interface by forwarding each timestamp
 * request to that provider's shared instance.
 */
package app.instabug.core;

public final class TimeProvider implements TimestampSource {
    public static final TimeProvider INSTANCE = new TimeProvider();

    public final ActivityTimestampProvider clock = ActivityTimestampProvider.INSTANCE;

    @Override // app.instabug.core.TimestampSource
    public final Long getTimestamp() {
        return this.clock.getTimestamp();
    }
}
