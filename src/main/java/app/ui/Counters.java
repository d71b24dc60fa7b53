/*
 * Holds one process-wide AtomicCounter in a static field that is created when the class loads.
 */
package app.ui;

public abstract class Counters {
    public static final AtomicCounter counter = new AtomicCounter();
}
