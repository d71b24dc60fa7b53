package crashreport;

/**
 * The execution of a crash report's application part, as the application builder takes it: the
 * Execution with the fields the report encoder writes for it.
 */
public final class EncoderFields {
    public final Execution execution;

    public EncoderFields(Execution execution) {
        this.execution = execution;
    }
}
