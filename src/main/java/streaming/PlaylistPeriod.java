package streaming;

import media.StreamGroupList;

/**
 * A media period played from a playlist: one wrapper per stream. It is prepared once every wrapper
 * is; its track groups are then the wrappers' groups in order.
 */
public class PlaylistPeriod {
    /** Wrappers still preparing. */
    public int pendingPrepareCount;
    public StreamWrapper[] wrappers;
    /** The track groups; null until prepared. */
    public StreamGroupList groups;
    /** Told when the period is prepared. */
    public Callback callback;

    public PlaylistPeriod(StreamWrapper[] wrappers, Callback callback) {
        this.wrappers = wrappers;
        this.pendingPrepareCount = wrappers.length;
        this.callback = callback;
    }

    /** Told when a period is prepared, and when it wants to load more. */
    public interface Callback {
        void onPrepared(PlaylistPeriod period);

        /** The period wants to load more when the player allows it. */
        void onContinueLoading(PlaylistPeriod period);
    }
}
