package app.dispatch3;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaPeriodId;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

import java.io.IOException;

/**
 * A media source's load events for one window and period: hands each event on to ExoPlayer's
 * EventDispatcher, which delivers it to every listener of the source on the listener's handler.
 * listeners is the source's own dispatcher (it holds the listener list); a dispatcher for another
 * window or period shares that list.
 */
public final class MediaEventDispatcher {
    public final MediaSourceEventListener.EventDispatcher listeners;
    public final int windowIndex;
    public final MediaPeriodId mediaPeriodId;
    private final MediaSourceEventListener.EventDispatcher target;

    public MediaEventDispatcher(MediaSourceEventListener.EventDispatcher listeners, int windowIndex, MediaPeriodId mediaPeriodId) {
        this.listeners = listeners;
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
        this.target = listeners.withParameters(windowIndex, mediaPeriodId == null || mediaPeriodId instanceof MediaSource.MediaPeriodId
                ? (MediaSource.MediaPeriodId) mediaPeriodId : new MediaSource.MediaPeriodId(mediaPeriodId));
    }

    /** A load started. */
    public void dispatchMediaChunkLoaded(LoadEventInfo info, MediaLoadData data) {
        target.loadStarted(info, data);
    }

    /** A load was canceled. */
    public void dispatchUpstreamEvent(LoadEventInfo info, MediaLoadData data) {
        target.loadCanceled(info, data);
    }

    /** A load completed. */
    public void dispatchLoadFinished(LoadEventInfo info, MediaLoadData data) {
        target.loadCompleted(info, data);
    }

    /** A load failed; wasCanceled tells whether the load was canceled because of the error. */
    public void dispatchLoadFailed(LoadEventInfo info, MediaLoadData data, IOException error, boolean wasCanceled) {
        target.loadError(info, data, error, wasCanceled);
    }

    /** Data was discarded from the upstream buffer. */
    public void dispatchUpstreamDiscarded(MediaLoadData data) {
        target.upstreamDiscarded(data);
    }

    /** The downstream format changed. */
    public void dispatchUpstreamDiscardedOther(MediaLoadData data) {
        target.downstreamFormatChanged(data);
    }
}
