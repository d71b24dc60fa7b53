package transform;

/**
 * Turns one value into another (a step of a pipeline over values of any type).
 */
public interface Transformer {
    Object apply(Object input);
}
