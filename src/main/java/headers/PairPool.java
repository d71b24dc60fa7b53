package headers;

/**
 * Where header pairs come from and go back to once the headers are written.
 */
public interface PairPool {
}
