/*
 * Groups state meant for sharing between threads: synchronized maps of layouts and of states keyed
 * by id, a synchronized set of locked ids, a volatile released flag and a lock object.
 */
package swipereveal;

import java.util.Collections;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class SynchronizedState {
    public final Map layoutById = Collections.synchronizedMap(new HashMap());
    public final Map stateById = Collections.synchronizedMap(new HashMap());
    public final Set lockedIds = Collections.synchronizedSet(new HashSet());
    public volatile boolean released = false;
    public final Object lock = new Object();
    public SynchronizedState() {
    }
}
