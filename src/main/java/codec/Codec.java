package codec;

/**
 * Turns a value into the bytes it is stored as, and back: encode(decode(bytes)) gives the stored
 * bytes again.
 */
public interface Codec {
    /** The bytes (a byte[]) that value is stored as. */
    Object encode(Object value);

    /** The value that the stored bytes (a byte[]) hold. */
    Object decode(Object bytes);
}
