package tracks;

/**
 * A value that holds for a span of a media track, from its key (a sample index) on.
 */
public interface TrackValue {
}
