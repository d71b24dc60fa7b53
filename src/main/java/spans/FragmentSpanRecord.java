package spans;

/**
 * A fragment span to be stored: the fragment's name and the id of its session.
 */
public class FragmentSpanRecord {
    public String name;
    public long sessionId;

    public FragmentSpanRecord(String name, long sessionId) {
        this.name = name;
        this.sessionId = sessionId;
    }
}
