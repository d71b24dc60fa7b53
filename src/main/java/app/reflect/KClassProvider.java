package app.reflect;

/** The reflection factory shared by the settings classes' property tables. */
public final class KClassProvider {
    public static final PropertyFactory FACTORY = new PropertyFactory();

    private KClassProvider() {
    }
}
