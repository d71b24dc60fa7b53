package events;

/**
 * Handles the back action of the screen or store it is attached to.
 */
public interface ActionCallback {
    void onBackPressed2();
}
