package repro;

/**
 * Starts recording the repro steps of the session.
 */
public interface ReproTracker {
    void start();
}
