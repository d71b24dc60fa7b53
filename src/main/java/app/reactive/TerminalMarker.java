package app.reactive;

/**
 * The marker an AtomicThrowable holds once it is terminated: a shared error without a stack
 * trace that no real error is ever equal to.
 */
public final class TerminalMarker {
    public static final StacklessException TERMINATED = new StacklessException("No further exceptions");

    private TerminalMarker() {
    }
}
