package loading;

/**
 * A media loader that buffers ahead of playback: whether it is loading, where its next load and
 * its buffer end (in microseconds, Long.MIN_VALUE at the end of the source), a request to keep
 * loading from a playback position, and a chance to drop buffered data that is no longer needed.
 */
public interface BufferedLoader {
    boolean isLoading();

    long nextLoadPosition();

    long bufferedPosition();

    boolean continueLoading(long positionUs);

    void reevaluate(long positionUs);
}
