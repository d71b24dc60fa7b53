package functions;

/**
 * Says whether a value is kept.
 */
public interface Filter {
    boolean accept(Object value);
}
