package captions;

/**
 * A caption cue while it is being built: its text and its text size, given as a value and the
 * type that says how the value is read (scaleDimension's mode: fraction of the height or width,
 * or absolute). -Float.MAX_VALUE and Integer.MIN_VALUE mark an unset size.
 */
public final class CaptionBuilder {
    public CharSequence text;
    public float textSize = -3.4028235E38f;
    public int textSizeType = Integer.MIN_VALUE;
}
