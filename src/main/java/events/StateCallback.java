package events;

/**
 * Marks a callback that the SDK hands the outcome of a state change to; the outcome arrives
 * through the callback's own result methods.
 */
public interface StateCallback {
}
