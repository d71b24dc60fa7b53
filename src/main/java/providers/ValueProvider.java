package providers;

/**
 * Gives a value on demand, possibly null when there is none.
 */
public interface ValueProvider {
    Object provideValue();
}
