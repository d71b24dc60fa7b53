package statemodel;

/**
 * A snapshot of the SDK state that a StateWriter stores.
 */
public interface StateSnapshot {
}
