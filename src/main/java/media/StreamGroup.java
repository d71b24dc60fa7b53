package media;

import com.google.android.exoplayer2.source.TrackGroup;

/** One group of tracks of a stream that carry the same content (for example the renditions of one video). */
public final class StreamGroup {
    public final TrackGroup tracks;

    public StreamGroup(TrackGroup tracks) {
        this.tracks = tracks;
    }
}
