package tasks;

/**
 * A listener a task continues with once it ends.
 */
public interface ContinuationListener {
}
