// Stands for com.bumptech.glide.util.pool.FactoryPools (Glide's object pools).
package pools;

import androidx.core.util.Pools.Pool;

import com.bumptech.glide.util.pool.FactoryPools;

/**
 * Object pools that make a new item with their factory when empty.
 */
public final class Pools {
    private Pools() {
    }

    /** A thread-safe pool keeping at most size released items. */
    public static Pool createPool(int size, FactoryPools.Factory factory) {
        return FactoryPools.threadSafe(size, factory);
    }
}
