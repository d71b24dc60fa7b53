package graphics;

/**
 * The type of ImageUtils' shared dispatcher slot (ImageUtils.sharedDispatcher). No code reads or
 * sets the slot, so the type has no members.
 */
public final class Dispatcher {
}
