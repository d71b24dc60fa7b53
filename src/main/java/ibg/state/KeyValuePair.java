/*
 * Serializable pair of a key and an untyped value, printed as "key: k, value: v".
 */
package ibg.state;

import java.io.Serializable;

public final class KeyValuePair implements Serializable {

    public String key;
    public Object value;
    @Override
    public final String toString() {
        return "key: " + this.key + ", value: " + this.value;
    }
}
