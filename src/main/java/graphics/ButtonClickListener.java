package graphics;

/**
 * The type of ImageUtils' shared engine slot (ImageUtils.sharedEngine). No code reads or sets the
 * slot, so the type has no members.
 */
public final class ButtonClickListener {
}
