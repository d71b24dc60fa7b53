package app.session;

/**
 * What a sync request tells of one core session: its id and uuid, the app version and OS it ran
 * on, when it started (the monotonic start time and the start timestamp in microseconds), and the
 * version of the session format.
 */
public interface SessionInfo {
    String getId();

    String getUuid();

    String getAppVersion();

    String getOs();

    long getStartNanoTime();

    long getStartTimestampMicros();

    String getVersion();
}
