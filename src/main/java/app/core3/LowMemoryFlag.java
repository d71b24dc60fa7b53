package app.core3;

/**
 * Set once the SDK has paused itself because the device ran low on memory (feature
 * DISABLE_ON_LOW_MEMORY); it stays set for the rest of the process.
 */
public final class LowMemoryFlag {
    public static volatile boolean triggered;

    private LowMemoryFlag() {
    }
}
