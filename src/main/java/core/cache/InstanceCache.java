/*
 * Hands out one shared CachedComponent while it is still strongly held somewhere, keyed by its
 * class name in a static map of weak references.
 */
package core.cache;

import components.CachedComponent;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public abstract class InstanceCache {

    public static final HashMap instances = new HashMap();

    /**
     * Synchronized so that two callers cannot each create and store a separate instance.
     */
    public static synchronized CachedComponent getInstance() {
        String key = CachedComponent.class.getName();
        CachedComponent instance = null;
        if (instances.containsKey(key)) {
            instance = (CachedComponent) ((WeakReference) instances.get(key)).get();
        }
        // Null means no entry yet or a collected instance; a new one replaces the entry.
        if (instance == null) {
            instance = new CachedComponent();
            instances.put(key, new WeakReference(instance));
        }
        return instance;
    }

}
