package firstseen;

/**
 * Fetches when the server first saw this app install ("first_seen"); isFetching is true while a
 * request is out, and the answer's handler clears it, also when the answer is missing or lacks
 * the value, so that a later fetch may run.
 */
public final class FirstSeenFetcher {
    public volatile boolean isFetching;
}
