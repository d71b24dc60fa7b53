// Stands for com.google.android.datatransport.Encoding (final, so it is held and handed on).
package encoding;

/**
 * The name of the format an event's payload is encoded in, such as "proto" or "json".
 */
public final class Encoding {
    public final com.google.android.datatransport.Encoding encoding;

    private Encoding(com.google.android.datatransport.Encoding encoding) {
        this.encoding = encoding;
    }

    /** The encoding of the given name; the name must not be null. */
    public static Encoding of(String name) {
        return new Encoding(com.google.android.datatransport.Encoding.of(name));
    }
}
