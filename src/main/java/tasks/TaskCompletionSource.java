package tasks;

/**
 * The repository side of the APM experiments holder: the store whose pending results the
 * experiments work completes.
 */
public interface TaskCompletionSource {
}
