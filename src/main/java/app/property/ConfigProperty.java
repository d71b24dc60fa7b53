package app.property;

/**
 * A property that a preference-backed setting of an SDK module stands for (an entry of its
 * $$delegatedProperties table).
 */
public interface ConfigProperty extends reflect.ConfigProperty {
}
