package headers;

/**
 * The value half of a header pair (the key is the header name).
 */
public interface HeaderPair {
}
