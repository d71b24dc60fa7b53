package state;

import statewriting.StateWriter;

/**
 * An operation on the stored SDK state: applyTo writes its snapshot through the writer.
 */
public interface StateOperation {
    void applyTo(StateWriter writer);
}
