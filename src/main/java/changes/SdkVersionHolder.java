package changes;

/**
 * The version of the SDK running now, checked against the version the cached features were
 * fetched with.
 */
public final class SdkVersionHolder {
    public static final String CURRENT = "12.0.0";

    public final String value;

    public SdkVersionHolder(String value) {
        this.value = value;
    }
}
