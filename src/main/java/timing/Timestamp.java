package timing;

/**
 * One recorded moment, held both as wall-clock microseconds and as monotonic nanoseconds.
 */
public class Timestamp {
    public final long micros;
    public final long nanos;

    public Timestamp(long micros, long nanos) {
        this.micros = micros;
        this.nanos = nanos;
    }

    /** A timestamp of now. */
    public Timestamp() {
        this(java.util.concurrent.TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis()), System.nanoTime());
    }

    public long micros() {
        return micros;
    }

    public long nanos() {
        return nanos;
    }
}
