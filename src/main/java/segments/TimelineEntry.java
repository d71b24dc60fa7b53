package segments;

/**
 * One entry of a playback timeline, looked up by position.
 */
public interface TimelineEntry {
}
