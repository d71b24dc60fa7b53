package choreography;

import android.view.Choreographer;

import framedrops.NetworkCallbacks;

/**
 * Frame callback of a traced screen: measures the time between consecutive frames and reports
 * each frame slower than the small-drop threshold to its source. Re-posts itself every frame once
 * started; lastFrameTime is -1 until the first frame is seen.
 */
public final class FrameCallbackHolder implements Choreographer.FrameCallback {
    public long lastFrameTime = -1L;
    public NetworkCallbacks source;
    /** Small-drop threshold, in microseconds like the reported frame times. */
    public float factor;
    public Choreographer choreographer;

    @Override
    public void doFrame(long frameTimeNanos) {
        if (lastFrameTime != -1L) {
            long frameTimeMicros = (frameTimeNanos - lastFrameTime) / 1000L;
            if (((float) frameTimeMicros) > factor && source != null) {
                source.recordFrameDrop(frameTimeMicros);
            }
        }
        lastFrameTime = frameTimeNanos;
        if (choreographer != null) {
            choreographer.postFrameCallback(this);
        }
    }
}
