package factories;

import java.util.concurrent.ConcurrentHashMap;

/** Makes the holders of a keyed cache: the map of entries and the lock its writers share. */
public final class ObjectFactory {
    private ObjectFactory() {
    }

    public static Object newTarget() {
        return new ConcurrentHashMap<>();
    }

    public static Object newDelegate() {
        return new Object();
    }
}
