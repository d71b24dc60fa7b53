package swipereveal;

import java.util.Collections;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Each collection synchronizes single calls only, so a check-then-act across calls or across
 * collections is not atomic by itself.
 */
public final class SynchronizedState {
    public final Map cache = Collections.synchronizedMap(new HashMap());
    public final Map index = Collections.synchronizedMap(new HashMap());
    public final Set seen = Collections.synchronizedSet(new HashSet());
    /**
     * volatile makes a write to released visible to other threads without taking a lock.
     */
    public volatile boolean released = false;
    public final Object lock = new Object();
    public SynchronizedState() {
    }
}
