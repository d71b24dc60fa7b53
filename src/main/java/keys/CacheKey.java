package keys;

/**
 * Names one entry of a file cache; equal keys find the same file.
 */
public interface CacheKey {
}
