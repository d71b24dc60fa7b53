package registry;

import java.util.ArrayList;

import pools.ComponentPool;

/**
 * Entries registered for a class; getAll returns every entry registered for that class or one of
 * its supertypes, in registration order. pool supplies the lists the lookups are built in.
 */
public final class ClassRegistry {
    public final ComponentPool pool;
    private final ArrayList<Class<?>> keys = new ArrayList<>();
    private final ArrayList<Object> entries = new ArrayList<>();

    public ClassRegistry(ComponentPool pool) {
        this.pool = pool;
    }

    public synchronized void register(Class<?> type, Object entry) {
        keys.add(type);
        entries.add(entry);
    }

    public synchronized ArrayList getAll(Class type) {
        ArrayList result = new ArrayList();
        for (int i = 0; i < keys.size(); i++) {
            if (keys.get(i).isAssignableFrom(type)) {
                result.add(entries.get(i));
            }
        }
        return result;
    }
}
