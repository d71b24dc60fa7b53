package functions;

/**
 * Takes one value. AppDispatcher's consumer kinds implement it (kind 24 is the empty consumer,
 * which ignores the value).
 */
public interface ValueConsumer {
    void accept(Object value);
}
