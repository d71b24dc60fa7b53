package stateregistry;

import statefile.StateRecord;

/**
 * The state record of the SDK's current run, the one its state file is written from; null until
 * the first one is made.
 */
public final class StateRegistry {
    public static volatile StateRecord current;

    private StateRegistry() {
    }
}
