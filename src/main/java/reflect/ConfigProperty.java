package reflect;

/**
 * A property that a preference-backed setting stands for (its $$delegatedProperties entry): the
 * SDK passes it to ConfigWriter.getValue and setValue.
 */
public interface ConfigProperty extends kotlin.reflect.KProperty {
}
