package drm;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaPeriodId;

import java.io.IOException;

/**
 * Media source load events and DRM session events of one child source, each with the window
 * index and period id the child reported, as a composite source's forwarding listener gets them.
 */
public interface DrmEventListener {
    void onLoadFinished(int windowIndex, MediaPeriodId periodId, LoadEventInfo info, MediaLoadData data);

    void onLoadCanceled(int windowIndex, MediaPeriodId periodId);

    void onLoadFailed(int windowIndex, MediaPeriodId periodId, LoadEventInfo info, MediaLoadData data,
                      IOException error, boolean wasCanceled);

    void onLoadError(int windowIndex, MediaPeriodId periodId, Exception error);

    void onMediaChunkLoaded(int windowIndex, MediaPeriodId periodId, LoadEventInfo info, MediaLoadData data);

    void onUpstreamEvent(int windowIndex, MediaPeriodId periodId, LoadEventInfo info, MediaLoadData data);

    void onUpstreamDiscarded(int windowIndex, MediaPeriodId periodId, MediaLoadData data);

    void onUpstreamDiscardedOther(int windowIndex, MediaPeriodId periodId, MediaLoadData data);

    void onDataEvent(int windowIndex, MediaPeriodId periodId, int state);

    void onDrmSessionAcquired(int windowIndex, MediaPeriodId periodId);

    void onDrmKeysRestored(int windowIndex, MediaPeriodId periodId);

    void onDrmSessionReleased(int windowIndex, MediaPeriodId periodId);
}
