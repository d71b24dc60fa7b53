/*
 * Wraps a byte array as a value: size and utf8 read it, toByteArray returns a clone so changes to
 * it leave the segment as it was, and equals and hashCode compare contents, so equal runs match as
 * map keys.
 */
package buffers;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** An immutable run of bytes taken out of an OutputBuffer. */
public final class EncodedSegment {
    private final byte[] data;

    public EncodedSegment(byte[] data) {
        this.data = data;
    }

    public int size() {
        return data.length;
    }

    public byte[] toByteArray() {
        return data.clone();
    }

    public String utf8() {
        return new String(data, StandardCharsets.UTF_8);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof EncodedSegment && Arrays.equals(data, ((EncodedSegment) other).data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }
}
