package app.jalsato;

import app.core3.StateHolder;

/**
 * Told each time the session state changes (idle, or running with its session).
 */
public interface ExperimentsStateObserver {
    void setState(StateHolder state);
}
