package pools;

/** A pool of reusable objects: acquire one or null, release it when done. */
public interface ComponentPool {
    Object acquire();

    boolean release(Object instance);
}
