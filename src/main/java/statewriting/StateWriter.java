package statewriting;

import statemodel.StateSnapshot;

/**
 * Writes snapshots of the SDK state to its store; commit makes what was written final.
 */
public interface StateWriter {
    void write(StateSnapshot snapshot);

    void commit();
}
