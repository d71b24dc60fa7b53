package loading;

/**
 * A pending load handed to a delegate helper, which runs it once the delegate has a value.
 */
public interface LoadRequest {
}
