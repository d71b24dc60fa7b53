package app.encoders;

/**
 * Options of an encoder library's logger: its name, whether Firelog logging is on and the event
 * type. Equal options share one logger, so equality and hashing cover all three fields.
 */
public final class EncoderLoggingOptions {
    public final String libraryName;
    public final boolean enableFirelog;
    public final int firelogEventType;

    public EncoderLoggingOptions(String libraryName, boolean enableFirelog, int firelogEventType) {
        this.libraryName = libraryName;
        this.enableFirelog = enableFirelog;
        this.firelogEventType = firelogEventType;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof EncoderLoggingOptions)) {
            return false;
        }
        EncoderLoggingOptions other = (EncoderLoggingOptions) o;
        return libraryName.equals(other.libraryName) && enableFirelog == other.enableFirelog && firelogEventType == other.firelogEventType;
    }

    @Override
    public int hashCode() {
        return (((libraryName.hashCode() ^ 1000003) * 1000003) ^ (enableFirelog ? 1231 : 1237)) * 1000003 ^ firelogEventType;
    }
}
