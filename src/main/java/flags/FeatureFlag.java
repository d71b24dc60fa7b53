package flags;

/**
 * A table column and its plain-text flag (see features.FeatureFlag) under the field name the
 * bug upload callbacks read it by: defaultValue is the same flag as value.
 */
public class FeatureFlag extends features.FeatureFlag {
    public final Object defaultValue;

    public FeatureFlag(String name, Object plainText) {
        super(name, plainText);
        this.defaultValue = plainText;
    }
}
