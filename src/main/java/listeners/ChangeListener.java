package listeners;

/**
 * Told that something it listens to happened; it reads what changed from its own target.
 */
public interface ChangeListener {
    void handleEvent();
}
