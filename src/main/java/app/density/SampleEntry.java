package app.density;

/**
 * One historical sample of a pointer change: its position (a point packed as in TimeMath) and its
 * uptime in milliseconds.
 */
public final class SampleEntry {
    public final long uptime;
    public final long position;

    public SampleEntry(long uptime, long position) {
        this.uptime = uptime;
        this.position = position;
    }
}
