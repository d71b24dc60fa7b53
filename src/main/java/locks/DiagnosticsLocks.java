package locks;

/**
 * Locks shared by the SDK's diagnostics work, so that two threads never read and rewrite the same
 * stored diagnostics at once.
 */
public final class DiagnosticsLocks {
    /** Held while stored diagnostics are being read or changed. */
    public static final Object lock = new Object();

    private DiagnosticsLocks() {
    }
}
