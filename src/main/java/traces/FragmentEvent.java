package traces;

/**
 * One recorded edge of a fragment lifecycle callback, such as "preCreate" or "postCreate": its
 * name, the wall-clock time it started at, and a timestamp in microseconds. Span durations are
 * the difference of a pre and a post event's timestamps, divided by 1000.
 */
public class FragmentEvent implements spans.FragmentSpanEvent {
    public final String name;
    public final long startTime;
    public final long timestamp;

    public FragmentEvent(String name, long startTime, long timestamp) {
        this.name = name;
        this.startTime = startTime;
        this.timestamp = timestamp;
    }
}
