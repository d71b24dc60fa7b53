package drawing;

/**
 * The type of ImageUtils' shared drawing matrix slot (ImageUtils.sharedMatrix). No code reads or
 * sets the slot, so the type has no members.
 */
public final class DrawMatrix {
}
