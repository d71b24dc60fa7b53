package limits;

/**
 * Applies the SDK's limits to a requested count: the value returned is the limit in force for
 * a built-in limit of {@code requested} (see {@link FeatureFlags#getLimit}).
 */
public final class RateLimiter {
    public long limit(long requested) {
        if (requested > Integer.MAX_VALUE || requested < Integer.MIN_VALUE) {
            return requested;
        }
        return FeatureFlags.getInstance().getLimit((int) requested);
    }
}
