package protobuf;

import java.nio.charset.StandardCharsets;

/**
 * Bytes written as a protocol buffer field value (the protobuf ByteString that DataStore's
 * preferences proto uses).
 */
public final class ByteString {
    public final androidx.datastore.preferences.protobuf.ByteString bytes;

    public ByteString(androidx.datastore.preferences.protobuf.ByteString bytes) {
        this.bytes = bytes;
    }

    public static ByteString copyFromUtf8(String text) {
        return new ByteString(androidx.datastore.preferences.protobuf.ByteString.copyFrom(text.getBytes(StandardCharsets.UTF_8)));
    }

    public int size() {
        return bytes.size();
    }
}
