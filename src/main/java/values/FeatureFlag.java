package values;

/**
 * A stored setting's key and the value it reads before anything is stored.
 */
public final class FeatureFlag {
    public final Object key;
    public final Object defaultValue;

    public FeatureFlag(Object key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
