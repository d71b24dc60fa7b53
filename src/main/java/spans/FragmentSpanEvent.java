package spans;

/** A recorded fragment lifecycle event that fragment spans are built from (see traces.FragmentEvent). */
public interface FragmentSpanEvent {
}
