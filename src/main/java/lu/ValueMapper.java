package lu;

/**
 * Maps one value to another; input and result types depend on the implementation.
 */
public interface ValueMapper {
    Object apply(Object input);
}
