package upload;

/** A stored time in milliseconds; 0 when unset. */
public class Timestamp {
    public final String name;
    private long value;

    public Timestamp(String name) {
        this.name = name;
    }

    public synchronized long get() {
        return value;
    }

    public synchronized void set(long value) {
        this.value = value;
    }
}
