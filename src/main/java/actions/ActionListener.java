package actions;

/**
 * Told each time the state it watches changes, with the new state.
 */
public interface ActionListener {
    void handleStateChange(Object state);
}
