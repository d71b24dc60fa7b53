package diagnosticevents;

/**
 * Why a diagnostic was raised, by name (e.g. the kind of crash or exit it counts).
 */
public abstract class DiagnosticCause {
    public final String name;

    protected DiagnosticCause(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
