package limits;

/**
 * Caps on the rows the SDK keeps of a kind of data. USER_DATA caps the rows of the user table;
 * its built-in value is the SDK's 100-row cap (the one the user attributes are trimmed to), passed
 * through FeatureFlags.getLimit like the other limits.
 */
public enum DataLimit {
    USER_DATA(100);

    private final int defaultLimit;

    DataLimit(int defaultLimit) {
        this.defaultLimit = defaultLimit;
    }

    /** The cap in force. */
    public int getLimit() {
        return FeatureFlags.getInstance().getLimit(defaultLimit);
    }
}
