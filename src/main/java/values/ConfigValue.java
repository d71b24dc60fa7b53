package values;

/** A configuration value that a provider supplies. */
public interface ConfigValue {
}
