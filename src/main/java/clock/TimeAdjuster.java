package clock;

/**
 * Maps a time value onto the time base its caller works in.
 */
public interface TimeAdjuster {
    long passThrough(long time);
}
