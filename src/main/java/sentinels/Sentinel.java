package sentinels;

/**
 * A marker value: EMPTY stands where a holder has no value yet, so "not set" is told apart from a
 * stored null.
 */
public final class Sentinel {
    public static final Sentinel EMPTY = new Sentinel();

    private Sentinel() {
    }

    @Override
    public String toString() {
        return "EMPTY";
    }
}
