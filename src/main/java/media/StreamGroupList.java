package media;

/** The track groups of a stream, in order. */
public final class StreamGroupList {
    public final int length;
    private final StreamGroup[] groups;

    public StreamGroupList(StreamGroup... groups) {
        this.groups = groups;
        this.length = groups.length;
    }

    public StreamGroup get(int index) {
        return groups[index];
    }
}
