/*
 * Wraps protobuf's empty ByteString once, so callers share one instance.
 */
package protobuf;

/**
 * Shared byte strings.
 */
public final class ByteStrings {
    public static final ByteString EMPTY = new ByteString(androidx.datastore.preferences.protobuf.ByteString.EMPTY);

    private ByteStrings() {
    }
}
