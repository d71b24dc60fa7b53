package format;

/**
 * The parts a TrackFormat is made of, set one by one.
 */
public final class TrackFormatBuilder {
    public String id;
    public String label;
    public String language;
    public String sampleMimeType;
    public int roleFlags;
    public int accessibilityChannel = -1;
}
