package counters;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A count shared between threads, starting at 0.
 */
public final class Counter {
    private final AtomicInteger count = new AtomicInteger();

    /** Adds one and returns the new count. */
    public int increment() {
        return count.incrementAndGet();
    }

    public int get() {
        return count.get();
    }

    /** Back to 0. */
    public void reset() {
        count.set(0);
    }
}
