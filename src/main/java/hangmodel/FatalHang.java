package hangmodel;

/**
 * A fatal hang kept for sending, known by its metadata's id (its attachments are filed under it).
 */
public final class FatalHang {
    /** What identifies a stored fatal hang. */
    public static final class Metadata {
        public final String id;

        public Metadata(String id) {
            this.id = id;
        }
    }

    public final Metadata metadata;

    public FatalHang(Metadata metadata) {
        this.metadata = metadata;
    }
}
