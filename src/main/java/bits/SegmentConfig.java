package bits;

/** How a segment is laid out for an encoder; handed to ButtonClickListener.onEncode. */
public class SegmentConfig {
}
