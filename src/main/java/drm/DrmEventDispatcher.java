package drm;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.source.MediaPeriodId;
import com.google.android.exoplayer2.source.MediaSource;

/**
 * A media source's DRM session events for one window and period: hands each event on to
 * ExoPlayer's DrmSessionEventListener.EventDispatcher, which delivers it to every DRM listener of
 * the source. listeners is the source's own dispatcher; dispatchers for other periods share its
 * listener list.
 */
public final class DrmEventDispatcher {
    public final DrmSessionEventListener.EventDispatcher listeners;
    public final int windowIndex;
    public final MediaPeriodId mediaPeriodId;
    private final DrmSessionEventListener.EventDispatcher target;

    public DrmEventDispatcher(DrmSessionEventListener.EventDispatcher listeners, int windowIndex, MediaPeriodId mediaPeriodId) {
        this.listeners = listeners;
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
        this.target = listeners.withParameters(windowIndex, mediaPeriodId == null || mediaPeriodId instanceof MediaSource.MediaPeriodId
                ? (MediaSource.MediaPeriodId) mediaPeriodId : new MediaSource.MediaPeriodId(mediaPeriodId));
    }

    /** A DRM session was acquired, in the given session state. */
    public void dispatchDataEvent(int state) {
        target.drmSessionAcquired(state);
    }

    /** The session's keys were loaded. */
    public void dispatchSessionAcquired() {
        target.drmKeysLoaded();
    }

    /** The session's keys were removed. */
    public void dispatchLoadCanceled() {
        target.drmKeysRemoved();
    }

    /** The DRM session manager failed. */
    public void dispatchLoadError(Exception error) {
        target.drmSessionManagerError(error);
    }

    /** Offline keys were restored. */
    public void dispatchKeysRestored() {
        target.drmKeysRestored();
    }

    /** The DRM session was released. */
    public void dispatchSessionReleased() {
        target.drmSessionReleased();
    }
}
