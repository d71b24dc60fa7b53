/*
 * Supplies an object whose reading may fail through reflection or JSON parsing.
 */
package serialization;

import org.json.JSONException;

public interface ObjectSupplier {
    Object read() throws IllegalAccessException, NoSuchFieldException, JSONException;
}
