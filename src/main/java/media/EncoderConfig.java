package media;

/**
 * Hands out the ids of the tracks a stream reader creates: advance moves to the next track id
 * (the first, then each following one step further), nextTrack checks that one was handed out,
 * defaultLanguage is the format id of the current track ("prefix/id", or the id alone).
 */
public final class EncoderConfig {
    private static final int UNSET = Integer.MIN_VALUE;

    private final String prefix;
    private final int firstTrackId;
    private final int trackIdIncrement;
    public int trackId = UNSET;
    private String formatId;

    public EncoderConfig(int programNumber, int firstTrackId, int trackIdIncrement) {
        this.prefix = programNumber != UNSET ? programNumber + "/" : "";
        this.firstTrackId = firstTrackId;
        this.trackIdIncrement = trackIdIncrement;
    }

    public EncoderConfig(int firstTrackId, int trackIdIncrement) {
        this(UNSET, firstTrackId, trackIdIncrement);
    }

    public void advance() {
        trackId = trackId == UNSET ? firstTrackId : trackId + trackIdIncrement;
        formatId = prefix + trackId;
    }

    public void nextTrack() {
        if (trackId == UNSET) {
            throw new IllegalStateException("advance() must be called before the track ids are read.");
        }
    }

    public String defaultLanguage() {
        nextTrack();
        return formatId;
    }
}
