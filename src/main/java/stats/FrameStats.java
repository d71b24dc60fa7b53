package stats;

/**
 * The frame drops of one UI trace: the time of all dropped frames (totalFrameTime) and of the
 * large drops among them (largeDropTime), in the units the frame tracker reports them. kind tells
 * which kind of trace the stats belong to.
 */
public final class FrameStats {
    public final int kind;
    public long totalFrameTime;
    public long largeDropTime;

    public FrameStats(int kind) {
        this.kind = kind;
    }
}
