package app.player.ui;

import l8.d3_2;
import l8.e3_2;

public final class TrackOption {

    public final String label;

    public final d3_2 format;

    public final int trackIndex;

    public TrackOption(e3_2 tracks, int groupIndex, int trackIndex, String label) {
        // format is the group at groupIndex in tracks.b(). trackIndex picks a track within that
        // group.
        this.format = (d3_2) tracks.b().get(groupIndex);
        this.trackIndex = trackIndex;
        this.label = label;
    }
}
