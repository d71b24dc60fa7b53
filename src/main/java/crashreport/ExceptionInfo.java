package crashreport;

/**
 * An exception in a crash report's execution: type, reason, frames, the exception that caused it
 * (null at the end of the chain) and how many causes were left out past the depth limit.
 */
public final class ExceptionInfo {
    public final String type;
    public final String reason;
    public final ModelResource frames;
    public final ExceptionInfo causedBy;
    public final int overflowCount;

    public ExceptionInfo(String type, String reason, ModelResource frames, ExceptionInfo causedBy, int overflowCount) {
        this.type = type;
        this.reason = reason;
        this.frames = frames;
        this.causedBy = causedBy;
        this.overflowCount = overflowCount;
    }
}
