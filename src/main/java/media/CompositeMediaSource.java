package media;

import com.google.android.exoplayer2.source.MediaSource;

import app.dispatch3.MediaEventDispatcher;
import drm.DrmEventDispatcher;

/**
 * ExoPlayer's CompositeMediaSource (a source made of child sources, each with an id of type T)
 * with what its forwarding event listener needs in public: the source's own event dispatchers,
 * dispatchers for a period, and the mapping of a child's window index, period id and media time
 * to the composite's (handed on to the served class's mapping methods).
 */
public abstract class CompositeMediaSource<T> extends com.google.android.exoplayer2.source.CompositeMediaSource<T> {
    /** The source's load-event dispatcher, for no particular window or period. */
    public final MediaEventDispatcher eventDispatcher;
    /** The source's DRM-event dispatcher, for no particular window or period. */
    public final DrmEventDispatcher drmEventDispatcher;

    protected CompositeMediaSource() {
        this.eventDispatcher = new MediaEventDispatcher(createEventDispatcher((MediaSource.MediaPeriodId) null), 0, null);
        this.drmEventDispatcher = new DrmEventDispatcher(createDrmEventDispatcher((MediaSource.MediaPeriodId) null), 0, null);
    }

    /** A load-event dispatcher for window 0 and periodId (a MediaPeriodId, or null). */
    public MediaEventDispatcher createEventDispatcher(Object periodId) {
        return new MediaEventDispatcher(eventDispatcher.listeners, 0, (com.google.android.exoplayer2.source.MediaPeriodId) periodId);
    }

    /** A DRM-event dispatcher for window 0 and periodId (a MediaPeriodId, or null). */
    public DrmEventDispatcher createDrmEventDispatcher(Object periodId) {
        return new DrmEventDispatcher(drmEventDispatcher.listeners, 0, (com.google.android.exoplayer2.source.MediaPeriodId) periodId);
    }

    /** The composite's period id for a child's period id, or null when the period is not the composite's. */
    @SuppressWarnings("unchecked")
    public MediaSource.MediaPeriodId resolveMediaPeriodId(Object childId, com.google.android.exoplayer2.source.MediaPeriodId mediaPeriodId) {
        MediaSource.MediaPeriodId id = mediaPeriodId instanceof MediaSource.MediaPeriodId
                ? (MediaSource.MediaPeriodId) mediaPeriodId : new MediaSource.MediaPeriodId(mediaPeriodId);
        return getMediaPeriodIdForChildMediaPeriodId((T) childId, id);
    }

    /** The composite's window index for a child's window index. */
    @SuppressWarnings("unchecked")
    public int resolveWindowIndex(int windowIndex, Object childId) {
        return getWindowIndexForChildWindowIndex((T) childId, windowIndex);
    }

    /** The composite's media time for a child's media time, in milliseconds. */
    @SuppressWarnings("unchecked")
    public long resolveMediaTimeMs(long mediaTimeMs, Object childId) {
        return getMediaTimeForChildMediaTime((T) childId, mediaTimeMs);
    }
}
