package app.dispatch3;

/**
 * One row of the "user" table: the user's uuid, how many sessions they have had and when they
 * were last seen (0 when never).
 */
public final class EventRecord {
    public final String uuid;
    public final int sessionCount;
    public final long lastSeen;

    public EventRecord(String uuid, int sessionCount, long lastSeen) {
        this.uuid = uuid;
        this.sessionCount = sessionCount;
        this.lastSeen = lastSeen;
    }
}
