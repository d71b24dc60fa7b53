package lang;

/**
 * The single value of work that yields nothing but completion.
 */
public final class NoValue {
    public static final NoValue INSTANCE = new NoValue();

    private NoValue() {
    }

    @Override
    public String toString() {
        return "NoValue";
    }
}
