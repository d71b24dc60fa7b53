package app.core3;

/**
 * A state of the SDK's session: idle with no session running, or holding the running session's
 * configuration. Each state is a subclass.
 */
public abstract class StateHolder {
}
