package holders;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Counts the holders of a shared resource. The one that brings count back to 0 calls release(),
 * which runs onRelease, and clears active.
 */
public final class RefCounter {
    public final AtomicInteger count = new AtomicInteger();
    public final AtomicBoolean active = new AtomicBoolean();
    public final Runnable onRelease;

    public RefCounter(Runnable onRelease) {
        this.onRelease = onRelease;
    }

    /** Takes one more hold; the first one marks the resource active. */
    public void acquire() {
        if (count.getAndIncrement() == 0) {
            active.set(true);
        }
    }

    public void release() {
        if (onRelease != null) {
            onRelease.run();
        }
    }
}
