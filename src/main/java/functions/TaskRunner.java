package functions;

/**
 * Work that runs when asked and yields its result.
 */
public interface TaskRunner {
    Object run();
}
