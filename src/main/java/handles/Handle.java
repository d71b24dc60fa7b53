package handles;

/**
 * A handle a dispatcher is tied to when it is created for one.
 */
public interface Handle {
}
