/*
 * Pairs a display label with one track: the group fetched by groupIndex from the given Tracks,
 * plus the track's index within it.
 */
package app.player.ui;

import com.google.android.exoplayer2.Tracks;

public final class TrackOption {

    public final String label;

    public final Tracks.Group format;

    public final int trackIndex;

    public TrackOption(Tracks tracks, int groupIndex, int trackIndex, String label) {
        this.format = tracks.getGroups().get(groupIndex);
        this.trackIndex = trackIndex;
        this.label = label;
    }
}
