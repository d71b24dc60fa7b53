package crashreport;

/**
 * What the crashed app was executing: its threads, the exception, the signal and the loaded
 * binaries.
 */
public final class Execution {
    public final ModelResource threads;
    public final ExceptionInfo exception;
    public final Signal signal;
    public final ModelResource binaries;

    public Execution(ModelResource threads, ExceptionInfo exception, Signal signal, ModelResource binaries) {
        this.threads = threads;
        this.exception = exception;
        this.signal = signal;
        this.binaries = binaries;
    }
}
