package app.velocity;

/**
 * Velocity tracking state of one pointer: one sample ring per axis, and the accumulated position
 * (a point packed as in app.geometry.TimeMath) fed to them.
 */
public final class PointerState {
    public final PointerAxis xAxis = new PointerAxis();
    public final PointerAxis yAxis = new PointerAxis();
    public long currentPosition;
}
