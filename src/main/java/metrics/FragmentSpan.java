package metrics;

/**
 * One stored APM fragment span: its row id, the fragment's name and the session it belongs to.
 */
public final class FragmentSpan {
    public final long id;
    public final String name;
    public final long sessionId;

    public FragmentSpan(long id, String name, long sessionId) {
        this.id = id;
        this.name = name;
        this.sessionId = sessionId;
    }
}
