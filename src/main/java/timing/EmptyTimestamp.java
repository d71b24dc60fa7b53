package timing;

/**
 * Stands in for a moment that was never recorded; its times are zero.
 */
public final class EmptyTimestamp extends Timestamp {
    public EmptyTimestamp() {
        super(0L, 0L);
    }
}
