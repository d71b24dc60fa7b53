package fatalhangs;

/**
 * The services the fatal hangs feature shares.
 */
public final class FatalHangsLocator {
    public static final FatalHangsLocator INSTANCE = new FatalHangsLocator();

    private FatalHangsLocator() {
    }
}
