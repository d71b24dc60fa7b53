package metrics;

/**
 * Timing summary of a session in microseconds: etmus the elapsed time, dmus the duration and
 * kdmus, when known, the duration the process was kept alive.
 */
public final class MusSummary {
    public final long etmus;
    public final long dmus;
    public final Long kdmus;

    public MusSummary(long etmus, long dmus, Long kdmus) {
        this.etmus = etmus;
        this.dmus = dmus;
        this.kdmus = kdmus;
    }
}
