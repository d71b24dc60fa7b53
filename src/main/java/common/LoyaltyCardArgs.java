package common;

import com.bumptech.glide.util.pool.FactoryPools;

import digest.DigestHolder;

/**
 * Makes the items of a cache key generator's pool: each a SHA-256 digest holder.
 */
public final class LoyaltyCardArgs implements FactoryPools.Factory {
    public final int kind;
    public final Object owner;

    public LoyaltyCardArgs(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object create() {
        return new DigestHolder();
    }
}
