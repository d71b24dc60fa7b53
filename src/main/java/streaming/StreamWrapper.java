package streaming;

import media.StreamGroupList;

/** The samples of one playlist's streams; its track groups are known once it is prepared. */
public class StreamWrapper {
    /** The track groups; null until prepared. */
    public StreamGroupList groups;
    public boolean prepared;

    /** Throws unless the wrapper is prepared. */
    public void ensurePrepared() {
        if (!prepared || groups == null) {
            throw new IllegalStateException();
        }
    }
}
