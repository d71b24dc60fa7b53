package format;

/**
 * The format of a media track: its id, label and language, its MIME type, its role flags and,
 * for closed captions, its accessibility channel (-1 when none).
 */
public final class TrackFormat {
    public final String id;
    public final String label;
    public final String language;
    public final String sampleMimeType;
    public final int roleFlags;
    public final int accessibilityChannel;

    public TrackFormat(TrackFormatBuilder builder) {
        this.id = builder.id;
        this.label = builder.label;
        this.language = builder.language;
        this.sampleMimeType = builder.sampleMimeType;
        this.roleFlags = builder.roleFlags;
        this.accessibilityChannel = builder.accessibilityChannel;
    }
}
