package app.storage;

import android.util.Pair;

/**
 * Maps values on their way into the SDK's stores, chosen by kind. Kind 10: a user attribute
 * (key, value) pair with the blanks around key and value trimmed; a null part stays null.
 */
public final class ValueMapper {
    public final int kind;

    public ValueMapper(int kind) {
        this.kind = kind;
    }

    public Object map(Object value) {
        if (!(value instanceof Pair)) {
            return value;
        }
        Pair pair = (Pair) value;
        Object key = pair.first instanceof String ? ((String) pair.first).trim() : pair.first;
        Object attribute = pair.second instanceof String ? ((String) pair.second).trim() : pair.second;
        return new Pair<>(key, attribute);
    }
}
