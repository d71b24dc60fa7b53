package app.converters;

/**
 * Turns a stored text back into its value and a value into the text it is stored as.
 */
public interface ValueConverter {
    Object convertFromString(Object value);

    Object convertToString(Object value);
}
