/*
 * Holds one thread-safe integer starting at zero, shared through Counters.
 */
package app.ui;

import java.util.concurrent.atomic.AtomicInteger;

public final class AtomicCounter {
    public final AtomicInteger value = new AtomicInteger(0);
}
