package pools;

import androidx.core.util.Pools;

/**
 * A fixed-size pool of reusable objects kept in an array: acquire takes the last one released (or
 * null when empty), release keeps an object while there is room. variant tells the two users
 * apart: 0 for the layout solver's row and variable pools, 1 for the dependency graph's list pool.
 */
public final class ArrayObjectPool extends Pools.SimplePool {
    public final int variant;

    public ArrayObjectPool(int maxPoolSize, int variant) {
        super(maxPoolSize);
        this.variant = variant;
    }
}
