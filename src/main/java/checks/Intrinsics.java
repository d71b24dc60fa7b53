package checks;

/**
 * Null checks and small helpers that the Kotlin-compiled parts of the SDK call. Unlike Kotlin's
 * own Intrinsics, the parameter name comes first.
 */
public final class Intrinsics {
    private Intrinsics() {
    }

    /** Throws NullPointerException naming the parameter when value is null. */
    public static void checkNotNullParameter(String name, Object value) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    /** Equality that treats two nulls as equal. */
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /** prefix followed by the string form of value ("null" for null). */
    public static String concat(String prefix, Object value) {
        return prefix + value;
    }

    /** Throws NullPointerException naming the expression when value, its result, is null. */
    public static void throwNpeNotNullMessage(String expression, Object value) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }
}
