package capture;

/**
 * A result handed to a model task.
 */
public interface ResultHolder {
}
