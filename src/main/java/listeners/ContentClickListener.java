package listeners;

/**
 * Writes text ahead of other content into a builder, e.g. the header that comes before the frames
 * of a formatted stack trace (AppUtils.formatStackTrace).
 */
public interface ContentClickListener {
    void appendTo(StringBuilder builder);
}
